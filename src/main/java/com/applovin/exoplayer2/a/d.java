/*
 * Holds three untyped objects and casts them to different types depending on which callback runs,
 * so the caller must pass objects that match the callback this instance serves, or the casts throw
 * ClassCastException. One callback applies a billing restore result to preferences and cloud data.
 * Another writes an event into SQLite, along with its context, payload chunks and metadata. A
 * third is a Task continuation that compares two identifier results, and the last forwards a
 * listener call to a_2.N.
 */
package com.applovin.exoplayer2.a;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.applovin.exoplayer2.h.ad;
import com.welvilia.quiz.spelling.R;
import com.welvilia.quiz.spelling.RestoreFailedAction;
import com.welvilia.quiz.spelling.RestoreNotFoundAction;
import com.welvilia.quiz.spelling.RestoreSuccessAction;
import com.welvilia.quiz.spelling.SettingsActivity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import e6.e_2;

import f8.j_2;

import h.h_2;

import app.listeners.QuizUtilsKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import o1.s_2;

import r1.c_2;

import w7.u_2;

public final class d implements com.applovin.exoplayer2.l.p_2.a_2, v1.n_2.a_2, Continuation {
    public final Object c;
    public final Object d;
    public final Object e;

    public d(Object obj, Object obj2, Object obj3) {
        this.c = obj;
        this.d = obj2;
        this.e = obj3;
    }

    /**
     * Here c is the activity, d a preferences editor and e the preferences. Purchases are examined
     * only when billingResult.a is 0; any other value schedules RestoreFailedAction. A non-empty
     * list always ends in RestoreSuccessAction, even if no product id matched, while an empty list
     * ends in RestoreNotFoundAction.
     */
    public final void a(h_2 billingResult, List purchasesList) {
        SettingsActivity this$0 = (SettingsActivity) this.c;
        SharedPreferences.Editor editor = (SharedPreferences.Editor) this.d;
        SharedPreferences prefs = (SharedPreferences) this.e;
        int i = SettingsActivity.PREFS_MODE;
        j_2.e(this$0, "this$0");
        j_2.e(editor, "$editor");
        j_2.e(prefs, "$prefs");
        j_2.e(billingResult, "billingResult");
        j_2.e(purchasesList, "purchasesList");
        if (billingResult.a == 0) {
            Log.d(this$0.getString(R.string.log_tag), android.support.v4.media.b_2.a("billing : ").append(purchasesList.size()).toString());
            if (purchasesList.size() > 0) {
                Iterator iterator = purchasesList.iterator();
                while (iterator.hasNext()) {
                    Purchase purchase = (Purchase) iterator.next();
                    // Each purchase can carry several product ids, and each id is checked against
                    // both configured products. One purchase holding both ids therefore runs both
                    // branches.
                    for (String str : (ArrayList<String>) purchase.a()) {
                        if (j_2.a(str, this$0.getString(R.string.in_app_product_id))) {
                            editor.putBoolean(this$0.getString(R.string.pref_ad_removed), true);
                            // apply() is called after every match, so repeated matches just
                            // rewrite the same true value.
                            editor.apply();
                            QuizUtilsKt.updateCloudField(this$0, Boolean.TRUE, "isAdRemoved");
                        }
                        if (j_2.a(str, this$0.getString(R.string.in_app_product_id_vip))) {
                            editor.putBoolean(this$0.getString(R.string.pref_ad_removed), true);
                            editor.putBoolean(this$0.getString(R.string.pref_is_vip), true);
                            editor.apply();
                            // The second product sets both local flags and sends both fields
                            // together in one updateCloudData call, after passing the pairs
                            // through u_2.u.
                            v7.d[] pairs = {new v7.d("isAdRemoved", Boolean.TRUE), new v7.d("isVIP", Boolean.TRUE)};
                            QuizUtilsKt.updateCloudData(this$0, u_2.u(pairs));
                        }
                    }
                }
                // This is scheduled after every purchase has been processed, so the preferences
                // already hold the new flags when the success action runs.
                i1.b_2.o(this$0.coroutineScope, new RestoreSuccessAction(this$0, prefs, null));
                return;
            }
            i1.b_2.o(this$0.coroutineScope, new RestoreNotFoundAction(this$0, null));
            return;
        }
        i1.b_2.o(this$0.coroutineScope, new RestoreFailedAction(this$0, null));
    }

    @Override
    public final Object apply(Object obj) {
        v1.n_2 this$0 = (v1.n_2) this.c;
        o1.n_2 event = (o1.n_2) this.d;
        s_2 session = (s_2) this.e;
        SQLiteDatabase db = (SQLiteDatabase) obj;
        l1.b_2 encoding = v1.n_2.h;
        // This is a byte size, not a page count: it multiplies page_count by page_size. For
        // example, 1000 pages of 4096 bytes gives 4,096,000. If this$0.f.e() is 4,000,000, the
        // event is dropped.
        long pageCount = this$0.j().compileStatement("PRAGMA page_count").simpleQueryForLong() * this$0.j().compileStatement("PRAGMA page_size").simpleQueryForLong();
        long maxStorageSize = this$0.f.e();
        if (pageCount >= maxStorageSize) {
            // When full, this reports one dropped event with reason CACHE_FULL under the event's
            // transport name and writes nothing.
            this$0.b(1L, c_2.a_2.CACHE_FULL, event.g());
            return -1L;
        }
        // An existing context row for the session is reused. Otherwise a new one is inserted with
        // next_request_ms set to 0, and its id becomes the event's context_id.
        Long existingContextId = v1.n_2.n(db, session);
        long longValue;
        if (existingContextId != null) {
            longValue = existingContextId.longValue();
        } else {
            ContentValues contextValues = new ContentValues();
            contextValues.put("backend_name", session.b());
            contextValues.put("priority", Integer.valueOf(y1.a_2.a(session.d())));
            contextValues.put("next_request_ms", Integer.valueOf(0));
            if (session.c() != null) {
                // Extras are stored only when present, Base64-encoded with flag 0, which is
                // DEFAULT.
                contextValues.put("extras", Base64.encodeToString(session.c(), 0));
            }
            longValue = db.insert("transport_contexts", null, contextValues);
        }
        int maxBlobSize = this$0.f.d();
        byte[] payload = event.d().b;
        // A payload exactly as long as the limit is still stored inline. A larger one leaves an
        // empty array in the payload column and is written to event_payloads instead.
        boolean inline = payload.length <= maxBlobSize;
        ContentValues contentValues = new ContentValues();
        contentValues.put("context_id", Long.valueOf(longValue));
        contentValues.put("transport_name", event.g());
        contentValues.put("timestamp_ms", Long.valueOf(event.e()));
        contentValues.put("uptime_ms", Long.valueOf(event.h()));
        contentValues.put("payload_encoding", event.d().a.a);
        contentValues.put("code", event.c());
        contentValues.put("num_attempts", (Integer) 0);
        contentValues.put("inline", Boolean.valueOf(inline));
        contentValues.put("payload", inline ? payload : new byte[0]);
        long insert = db.insert("events", null, contentValues);
        if (!inline) {
            // Payloads larger than the row limit are stored as numbered chunks.
            int chunkCount = (int) Math.ceil((double) payload.length / (double) maxBlobSize);
            // Sequence numbers start at 1. For example, a 2500-byte payload with a limit of 1000
            // gives ceil(2.5) = 3 chunks, covering bytes 0–999, 1000–1999 and 2000–2499.
            for (int i = 1; i <= chunkCount; i++) {
                byte[] chunk = Arrays.copyOfRange(payload, (i - 1) * maxBlobSize, Math.min(i * maxBlobSize, payload.length));
                ContentValues contentValues2 = new ContentValues();
                contentValues2.put("event_id", Long.valueOf(insert));
                contentValues2.put("sequence_num", Integer.valueOf(i));
                contentValues2.put("bytes", chunk);
                db.insert("event_payloads", null, contentValues2);
            }
        }
        // Each metadata entry becomes its own row keyed by the new event id.
        for (Map.Entry<String, String> entry : Collections.unmodifiableMap(event.b()).entrySet()) {
            ContentValues contentValues3 = new ContentValues();
            contentValues3.put("event_id", Long.valueOf(insert));
            contentValues3.put("name", entry.getKey());
            contentValues3.put("value", entry.getValue());
            db.insert("event_metadata", null, contentValues3);
        }
        return Long.valueOf(insert);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        d6.a_2 this$0 = (d6.a_2) this.c;
        Task<e_2> firebaseInstallationId = (Task) this.d;
        Task<e_2> appInstance = (Task) this.e;
        if (!firebaseInstallationId.isSuccessful() || firebaseInstallationId.getResult() == null) {
            return Tasks.forResult(Boolean.FALSE);
        }
        e_2 result = (e_2) firebaseInstallationId.getResult();
        if (appInstance.isSuccessful()) {
            e_2 other = (e_2) appInstance.getResult();
            if (other != null && result.c.equals(other.c)) {
                return Tasks.forResult(Boolean.FALSE);
            }
        }
        // Otherwise it passes the result to this$0.d.c and chains a k0_2 continuation with
        // selector 13 on executor this$0.b.
        return this$0.d.c(result).continueWith(this$0.b, new k0_2(this$0, 13));
    }

    @Override
    public final void invoke(Object obj) {
        a_2.N((b_2.a_2) this.c, (ad) this.d, (com.applovin.exoplayer2.j.h_2) this.e, (b_2) obj);
    }
}
