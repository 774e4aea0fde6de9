/*
 * Forwards a Play services task's success result to a Kotlin Function1 callback, throwing first if
 * the callback is null.
 */
package app.listeners;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TaskSuccessListener2 implements OnSuccessListener {
    public final int index;
    public final Function1 callback;

    public TaskSuccessListener2(Function1 function, int i) {
         this.index = i;
         this.callback = function;
    }

    @Override
    public final void onSuccess(Object obj) {
        // Both index branches run the same check and call, so 0 and any other index behave alike.
        if (this.index != 0) {
            Intrinsics.checkNotNullParameter(callback, "$tmp0");
            callback.invoke(obj);
            return;
        }
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(obj);
    }
}
