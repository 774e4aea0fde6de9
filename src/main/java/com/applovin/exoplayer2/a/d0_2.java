/*
 * Wraps one object plus an int selector c, and each interface method casts that object to the type
 * it expects. Only onFailure and then read the selector; the other methods ignore it. The methods
 * cover logging a billing acknowledgement, reporting events that ran out of retries, passing an
 * intent on when a task completes, and showing errors from failed document loads. They also
 * include parsing a messaging registration response bundle and forwarding calls to Crashlytics and
 * a_2.m.
 */
package com.applovin.exoplayer2.a;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;

import com.welvilia.quiz.spelling.CompDetailsActivity;
import com.welvilia.quiz.spelling.MainActivity;
import com.welvilia.quiz.spelling.R;
import com.welvilia.quiz.spelling.ShopActivity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;

import f8.j_2;

import h.h_2;

import app.listeners.QuizUtilsKt;

import java.io.IOException;

import r1.c_2;

public final class d0_2 implements com.applovin.exoplayer2.l.p_2.a_2, OnFailureListener, h.b_2, v1.n_2.a_2, f5.a_2.a_3,
        Continuation, b5.r_2.a_2, OnCompleteListener {
    public final int c;
    public final Object d;

    public d0_2(Object obj, int i) {
        this.c = i;
        this.d = obj;
    }

    @Override
    public final void a(h_2 it) {
        ShopActivity this$0 = (ShopActivity) this.d;
        int i = ShopActivity.DEFAULT_STATE;
        j_2.e(this$0, "this$0");
        j_2.e(it, "it");
        Log.d(this$0.getString(R.string.log_tag), "ack response listener");
    }

    @Override
    public final Object apply(Object obj) {
        v1.n_2 this$0 = (v1.n_2) this.d;
        Cursor cursor = (Cursor) obj;
        l1.b_2 encoding = v1.n_2.h;
        while (cursor.moveToNext()) {
            int count = cursor.getInt(0);
            String string = cursor.getString(1);
            this$0.b(count, c_2.a_2.MAX_RETRIES_REACHED, string);
        }
        return null;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        Intent intent = (Intent) this.d;
        n5.g0_2.a(intent);
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exception) {
        // A selector of 1 means d is a CompDetailsActivity, which shows its error view. Any other
        // value treats d as a MainActivity and shows a short toast instead.
        switch (this.c) {
            case 1:
                CompDetailsActivity this$0 = (CompDetailsActivity) this.d;
                int i = CompDetailsActivity.DEFAULT_PHASE_INDEX;
                j_2.e(this$0, "this$0");
                j_2.e(exception, "exception");
                Log.w(this$0.getString(R.string.log_tag), "Error getting documents: ", exception);
                this$0.showError();
                return;
            default:
                MainActivity this$02 = (MainActivity) this.d;
                int i2 = MainActivity.DEFAULT_MODE;
                j_2.e(this$02, "this$0");
                j_2.e(exception, "exception");
                Log.w(this$02.getString(R.string.log_tag), "Error getting documents: ", exception);
                String string = this$02.getString(R.string.something_wrong);
                j_2.d(string, "getString(R.string.something_wrong)");
                QuizUtilsKt.showToast(this$02, 0, string);
                return;
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) throws Exception {
        // Selector 6 delegates to SessionReportingCoordinator.a. Any other value parses a response
        // Bundle into a token string or an IOException.
        switch (this.c) {
            case 6:
                SessionReportingCoordinator this$0 = (SessionReportingCoordinator) this.d;
                return SessionReportingCoordinator.a(this$0, task);
            default:
                // getResult(IOException.class) rethrows an IOException the task failed with, and a
                // null bundle is treated as the service being unavailable.
                Bundle bundle = (Bundle) ((Task<?>) task).getResult(IOException.class);
                if (bundle == null) {
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
                String string = bundle.getString("registration_id");
                if (string == null) {
                    // If there is no registration_id, the unregistered value is returned instead.
                    // Only when both are missing is the error key checked.
                    string = bundle.getString("unregistered");
                    if (string == null) {
                        String error = bundle.getString("error");
                        // The error "RST" maps to INSTANCE_ID_RESET, and any other error text
                        // becomes the exception message.
                        if ("RST".equals(error)) {
                            throw new IOException("INSTANCE_ID_RESET");
                        } else if (error != null) {
                            throw new IOException(error);
                        } else {
                            String valueOf = String.valueOf(bundle);
                            // The extra 21 characters are exactly the length of the "Unexpected
                            // response: " prefix.
                            StringBuilder sb = new StringBuilder(valueOf.length() + 21);
                            sb.append("Unexpected response: ");
                            sb.append(valueOf);
                            Log.w("FirebaseMessaging", sb.toString(), new Throwable());
                            // A bundle with none of the three keys is logged with a stack trace
                            // and then reported as SERVICE_NOT_AVAILABLE.
                            throw new IOException("SERVICE_NOT_AVAILABLE");
                        }
                    }
                }
                return string;
        }
    }

    @Override
    public final void c(f5.b_2 sessionEvent) {
        CrashlyticsNativeComponentDeferredProxy.a((CrashlyticsNativeComponentDeferredProxy) this.d, sessionEvent);
    }

    @Override
    public final void invoke(Object obj) {
        a_2.m((b_2.a_2) this.d, (b_2) obj);
    }
}
