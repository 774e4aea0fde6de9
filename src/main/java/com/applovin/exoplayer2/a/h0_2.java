/*
 * Keeps one object and an int, where the int is the token generation captured when the request
 * started.
 */
package com.applovin.exoplayer2.a;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import f4.g_2;

import u4.c_2;

public final class h0_2 implements com.applovin.exoplayer2.l.p_2.a_2, Continuation {
    public final Object d;
    public final int c;

    public h0_2(Object obj, int i) {
        this.d = obj;
        this.c = i;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        c_2 this$0 = (c_2) this.d;
        int i = this.c;
        // The check runs while holding the provider's lock. If its counter e has changed since the
        // request, the result is thrown away and a new m() call is returned; otherwise the task's
        // success or failure is passed through.
        synchronized (this$0) {
            if (i != this$0.e) {
                c5.k_2.g("FirebaseAuthCredentialsProvider", "getToken aborted due to token change");
                return this$0.m();
            } else if (task.isSuccessful()) {
                return Tasks.forResult(((g_2) task.getResult()).a);
            } else {
                return Tasks.forException(task.getException());
            }
        }
    }

    @Override
    public final void invoke(Object obj) {
        // Here the int is passed straight through as a_2.X's second argument.
        a_2.X((b_2.a_2) this.d, this.c, (b_2) obj);
    }
}
