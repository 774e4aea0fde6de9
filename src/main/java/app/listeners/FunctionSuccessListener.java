package app.listeners;

import com.google.android.gms.tasks.OnSuccessListener;

import functions.ActionWithArg;

/**
 * Passes the task result unchanged to the handler. Both modes behave identically.
 */
public final class FunctionSuccessListener implements OnSuccessListener {

    public final int mode;
    public final ActionWithArg handler;

    @Override
    public final void onSuccess(Object obj) {
        switch (this.mode) {
            case 0:
                this.handler.invoke(obj);
                return;
            default:
                this.handler.invoke(obj);
                return;
        }
    }

    public FunctionSuccessListener(ActionWithArg actionWithArg, int i) {
        this.mode = i;
        this.handler = actionWithArg;
    }
}
