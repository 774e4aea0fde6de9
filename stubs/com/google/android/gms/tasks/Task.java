// Stand-in for com.google.android.gms.tasks.Task: a finished result or failure; listeners are run on the main looper.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Every task here is already finished, unlike the library's, which may be pending; failed
 * getResult() throws IllegalStateException, where the library throws RuntimeExecutionException.
 */
public class Task<TResult> {
    private final TResult result;
    private final Exception exception;

    Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public TResult getResult() {
        if (exception != null) throw new IllegalStateException(exception);
        return result;
    }

    public <X extends Throwable> TResult getResult(Class<X> type) throws X {
        if (type.isInstance(exception)) throw type.cast(exception);
        return getResult();
    }

    public Exception getException() {
        return exception;
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        return post(() -> listener.onComplete(this));
    }

    /** The activity scope is not tracked: the listener runs like the one without it. */
    public Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener) {
        return addOnCompleteListener(listener);
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        return exception != null ? this : post(() -> listener.onSuccess(result));
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        return exception == null ? this : post(() -> listener.onFailure(exception));
    }

    private Task<TResult> post(Runnable call) {
        new Handler(Looper.getMainLooper()).post(call);
        return this;
    }
}
