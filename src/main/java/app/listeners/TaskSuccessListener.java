/*
 * Adapts a task success callback to a function callback, passing the task's result object straight
 * through.
 */
package app.listeners;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/**
 * Forwards a task's result to a callback.
 */
public final class TaskSuccessListener implements OnSuccessListener {
    public final int kind;
    public final Function1 callback;

    public TaskSuccessListener(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object obj) {
        // Every kind, including values outside 0 to 3, invokes the callback once with the
        // unchanged result, so kind does not alter what is delivered.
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
