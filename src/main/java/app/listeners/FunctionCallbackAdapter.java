/*
 * Lets one Kotlin function serve both as a Play services task success listener and as an AndroidX
 * activity result callback. Each entry point hands its argument straight to callback and returns
 * nothing.
 */
package app.listeners;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionCallbackAdapter implements OnSuccessListener, ActivityResultCallback {
    public final int mode;
    public final Function1 callback;

    public FunctionCallbackAdapter(Function1 callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            default:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        // A result that is not an ActivityResult fails this cast with ClassCastException before
        // callback runs.
        ActivityResult result = (ActivityResult) obj;
        // A null callback throws here instead of being invoked.
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(result);
    }
}
