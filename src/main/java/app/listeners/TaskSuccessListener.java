package app.listeners;

import com.google.android.gms.tasks.OnSuccessListener;

import functions.ActionWithArg;

/**
 * Forwards a task's result to a callback.
 */
public final class TaskSuccessListener implements OnSuccessListener {
    public final int kind;
    public final ActionWithArg callback;

    public TaskSuccessListener(ActionWithArg callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object obj) {
        // Every kind, including unknown values, passes the result unchanged to the same callback.
        switch (this.kind) {
            case 0:
                this.callback.invoke(obj);
                return;
            case 1:
                this.callback.invoke(obj);
                return;
            case 2:
                this.callback.invoke(obj);
                return;
            case 3:
                this.callback.invoke(obj);
                return;
            default:
                this.callback.invoke(obj);
        }
    }
}
