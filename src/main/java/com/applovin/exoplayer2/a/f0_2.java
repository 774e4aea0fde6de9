/*
 * Carries an int selector c and two objects that are cast per callback. execute passes the stored
 * iterable to this$0.c.f and returns null. then reads the task result and wraps o(request,
 * this$0.c) in a completed task. The one-argument invoke picks a_2.V when c is 1 and a_2.h0
 * otherwise, while the two-argument invoke ignores c.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.ac;
import com.applovin.exoplayer2.an;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import j7.e0_2;

public final class f0_2 implements com.applovin.exoplayer2.l.p_2.b_2, com.applovin.exoplayer2.l.p_2.a_2, w1.a_2.a_3,
        Continuation {
    public final int c;
    public final Object d;
    public final Object e;

    public f0_2(int i, Object obj, Object obj2) {
        this.c = i;
        this.d = obj;
        this.e = obj2;
    }

    @Override
    public final Object execute() {
        u1.k_2 this$0 = (u1.k_2) this.d;
        Iterable persisted = (Iterable) this.e;
        this$0.c.f(persisted);
        return null;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        b5.o_2 this$0 = (b5.o_2) this.d;
        e0_2 request = (e0_2) this.e;
        // getResult() throws if the task failed, so a failure propagates instead of producing a
        // value.
        return Tasks.forResult(((j7.b0_2) task.getResult()).o(request, this$0.c));
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.c) {
            case 1:
                a_2.V((b_2.a_2) this.d, (ac) this.e, (b_2) obj);
                return;
            default:
                a_2.h0((b_2.a_2) this.d, (com.applovin.exoplayer2.h.m_2) this.e, (b_2) obj);
                return;
        }
    }

    @Override
    public final void invoke(Object object, com.applovin.exoplayer2.l.m_2 flags) {
        a_2.M((a_2) this.d, (an) this.e, (b_2) object, flags);
    }
}
