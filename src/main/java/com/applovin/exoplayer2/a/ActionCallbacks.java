/*
 * One object implements four callback interfaces, and each implemented method casts target and
 * extra to the types it needs. apply reports whether any event row exists for a session's context.
 * execute records a dropped-event count for each map entry. then removes a key from a
 * deduplicator's pending set, and invoke dispatches on kind to one of five static calls.
 */
package com.applovin.exoplayer2.a;

import android.database.sqlite.SQLiteDatabase;

import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.c.e_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import encoding.StringValue;

import java.util.Map;
import java.util.Set;

import messaging.RequestDeduplicator;

import metrics.ReasonCode;

import persistence.EventStore;

import synchronization.SyncGuard;

import transport.Session;

import upload.EventUploader;

public final class ActionCallbacks implements com.applovin.exoplayer2.l.p_2.a_2, SyncGuard.CriticalSection, EventStore.EventStoreTransaction, Continuation {
    public final int kind;
    public final Object target;
    /**
     * Its type depends on the method called, for example a Session in apply, a Map in execute and
     * a String in then.
     */
    public final Object extra;

    public ActionCallbacks(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.target = obj;
        this.extra = obj2;
    }


    @Override
    public final Object apply(Object obj) {
        EventStore eventStore = (EventStore) this.target;
        Session session = (Session) this.extra;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
        StringValue defaultValue = EventStore.DEFAULT_VALUE;
        eventStore.getClass();
        Long contextId = EventStore.findContextId(sQLiteDatabase, session);
        // If the session has no context id, the method returns FALSE without running a query;
        // otherwise LIMIT 1 stops the query at the first matching row.
        return contextId == null ? Boolean.FALSE : (Boolean) EventStore.withCursor(eventStore.getDatabase().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()}), new androidx.constraintlayout.core.state.d(16));
    }

    @Override
    public final Object execute() {
        EventUploader uploader = (EventUploader) this.target;
        Map map = (Map) this.extra;
        uploader.getClass();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            // Each entry value must be an Integer count, and each key a String passed with reason
            // INVALID_PAYLOD, so a map entry of key k and value 3 records 3 drops for k.
            uploader.metricsStore.recordDroppedEvent(((Integer) entry.getValue()).intValue(), ReasonCode.Reason.INVALID_PAYLOD, (String) entry.getKey());
        }
        return null;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        RequestDeduplicator deduplicator = (RequestDeduplicator) this.target;
        String str = (String) this.extra;
        // Locking the deduplicator makes this removal wait for any other code that synchronizes on
        // the same object.
        synchronized (deduplicator) {
            deduplicator.pendingRequests.remove(str);
        }
        // The input task is returned unchanged and becomes the continuation's result.
        return task;
    }

    @Override
    public final void invoke(Object p1) {
        // Kinds 0 to 3 each pick one call, and any other value falls to the default; the cast of
        // extra must match that branch or it throws ClassCastException.
        switch (this.kind) {
            case 0:
                a_2.T((b_2.a_2) this.target, (Exception) this.extra, (b_2) p1);
                return;
            case 1:
                a_2.d0((b_2.a_2) this.target, (com.applovin.exoplayer2.g.a_2) this.extra, (b_2) p1);
                return;
            case 2:
                a_2.R((b_2.a_2) this.target, (e_2) this.extra, (b_2) p1);
                return;
            case 3:
                a_2.k((b_2.a_2) this.target, (am) this.extra, (b_2) p1);
                return;
            default:
                a_2.u((b_2.a_2) this.target, (an.a_2) this.extra, (b_2) p1);
                return;
        }

    }
}
