/*
 * Adapts a Play services task success callback to a Kotlin one-argument function: whatever the
 * task yields is passed unchanged to the stored callback. Every mode branch makes the same call,
 * so mode never changes the behaviour.
 */
package app.listeners;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

public final class SuccessCallbackListener implements OnSuccessListener {
    public final int mode;
    public final Function1 callback;

    public SuccessCallbackListener(Function1 callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object o) {
        switch (mode) {
            case 0:
                callback.invoke(o);
                break;
            case 1:
                callback.invoke(o);
                break;
            case 2:
                callback.invoke(o);
                break;
            default:
                callback.invoke(o);
                break;
        }
    }
}
