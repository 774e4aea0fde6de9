/*
 * Adapts a Kotlin one-argument function to a Play services success callback, passing the task's
 * result straight to it.
 */
package app.listeners;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

public final class FunctionSuccessListener implements OnSuccessListener {

    public final int mode;
    public final Function1 handler;

    @Override
    public final void onSuccess(Object obj) {
        // Both branches invoke the handler the same way, so mode is stored but never changes what
        // happens.
        switch (this.mode) {
            case 0:
                this.handler.invoke(obj);
                return;
            default:
                this.handler.invoke(obj);
                return;
        }
    }

    public FunctionSuccessListener(Function1 handler, int mode) {
        this.mode = mode;
        this.handler = handler;
    }
}
