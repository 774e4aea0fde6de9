package app.listeners;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionCallbackAdapter implements OnSuccessListener, ActivityResultCallback {
    public final int mode;
    public final Function1 callback;

    public FunctionCallbackAdapter(Function1 actionWithArg, int mode) {
        this.mode = mode;
        this.callback = actionWithArg;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.mode) {
            case 0:
                Function1 actionWithArg = this.callback;
                Intrinsics.checkNotNullParameter(actionWithArg, "$tmp0");
                actionWithArg.invoke(obj);
                return;
            default:
                Function1 actionWithArg2 = this.callback;
                Intrinsics.checkNotNullParameter(actionWithArg2, "$tmp0");
                actionWithArg2.invoke(obj);
                return;
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        Function1 actionWithArg = this.callback;
        ActivityResult result = (ActivityResult) obj;
        Intrinsics.checkNotNullParameter(actionWithArg, "$tmp0");
        actionWithArg.invoke(result);
    }
}
