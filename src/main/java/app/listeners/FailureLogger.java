/*
 * Reports failed background tasks. Kind 0 logs a warning for a failed document fetch and shows a
 * short "something wrong" toast; any other kind only logs a warning for a failed document update.
 */
package app.listeners;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.welvilia.quiz.spelling.R;
import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

public final class FailureLogger implements OnFailureListener {
    public final int kind;
    /**
     * Used for the log tag and message lookups and as the toast's context, so it must still be
     * usable when the failure arrives.
     */
    public final Context context;

    public FailureLogger(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exception) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(exception, "exception");
                Log.w(context.getString(R.string.log_tag), "Error getting documents: ", exception);
                String string = context.getString(R.string.something_wrong);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.something_wrong)");
                // The toast comes after the log call, so the warning is written even if showing
                // the toast fails.
                QuizUtilsKt.showToast(context, Toast.LENGTH_SHORT, string);
                return;
            default:
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(exception, "e");
                Log.w(context.getString(R.string.log_tag), "Error updating document", exception);
                return;
        }
    }
}
