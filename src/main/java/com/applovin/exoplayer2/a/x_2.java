/*
 * Several unrelated callbacks share one class: the constructor stores an integer selector and two
 * captured objects, and each callback casts those objects to the types it needs. The SQLite
 * function builds a batch of events and attaches their metadata. The file callback stores a
 * resource on its holder, and the listener callback forwards a value to two listeners. The task
 * continuation records a fetch outcome in preferences, the Volley listener fills a status label,
 * and invoke and onComplete branch on the selector.
 */
package com.applovin.exoplayer2.a;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.android.volley.Response;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.c.e_2;
import com.welvilia.quiz.spelling.MainActivity;
import com.welvilia.quiz.spelling.NewMainActivity;
import com.welvilia.quiz.spelling.R;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;

import f8.j_2;

import app.listeners.CompListAdapter;
import app.listeners.MainActivityButtonListener;
import app.listeners.MainActivityClickListener;
import app.listeners.MainActivityViewListener;
import app.listeners.NewMainButtonListener;
import app.listeners.NewMainClickListener;
import app.listeners.NewMainViewListener;
import app.listeners.QuizUtilsKt;

import app.ui.binding.MainScreenBinding;
import app.ui.binding.NewMainScreenBinding;
import app.ui.binding.UpdateDialogBinding;

import app.util.TextFormatUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Set;

import o1.s_2;

import u0.h_2;

/**
 * Shared callback implementation; {@code c} selects which body runs in the callbacks that have several.
 */
public final class x_2 implements com.applovin.exoplayer2.l.p_2.a_2, Response.Listener, OnCompleteListener, h_2.a_2, v1.n_2.a_2, f5.a_2.a_3, Continuation {
    /**
     * Only invoke and onComplete read this selector: invoke checks for 0 and onComplete checks for
     * 4, and every other value takes their default branch.
     */
    public final int c;
    /**
     * Its type depends on which callback the instance serves. The cast is made only when the
     * callback runs, so a mismatched pairing throws ClassCastException then, not at construction.
     */
    public final Object d_3;
    public final Object e;

    public x_2(int index, Object obj, Object obj2) {
        this.c = index;
        this.d_3 = obj;
        this.e = obj2;
    }

    @Override
    public final Object apply(Object obj) {
        v1.n_2 eventStore = (v1.n_2) this.d_3;
        s_2 transportContext = (s_2) this.e;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        // The first query loads events for the context's own priority, capped at eventStore.f.c(),
        // which serves as the batch size for the whole method.
        ArrayList events = eventStore.u(database, transportContext, eventStore.f.c());
        l1.d[] priorities = l1.d.values();
        int i = 0;
        // Fill the rest of the batch with events of the other priorities
        for (l1.d priority : priorities) {
            // The context's own priority is skipped here because its events were loaded above.
            if (priority != transportContext.d()) {
                // Only the space still left in the batch is requested. For example, with a cap of
                // 100 and 60 events loaded, the next priority is asked for 40, and the loop stops
                // once nothing is left.
                int remaining = eventStore.f.c() - events.size();
                if (remaining <= 0) {
                    break;
                }
                events.addAll(eventStore.u(database, transportContext.e(priority), remaining));
            }
        }
        HashMap metadata = new HashMap<>();
        // The event ids become a comma-separated IN list, so ids 3, 7 and 9 give "event_id IN
        // (3,7,9)".
        StringBuilder builder = new StringBuilder("event_id IN (");
        for (; i < events.size(); i++) {
            builder.append(((v1.i_2) events.get(i)).b());
            if (i < events.size() - 1) {
                builder.append(',');
            }
        }
        StringBuilder selection = builder.append(')');
        // The row callback receives the metadata map, which the loop below reads as a set of
        // name/value entries keyed by event id.
        v1.n_2.y(database.query("event_metadata", new String[]{"event_id", "name", "value"}, selection.toString(), null,
                null, null, null), new androidx.core.view.inputmethod.a_2(metadata, 8));
        // A ListIterator lets each event be replaced in place, so the batch keeps its original
        // order.
        ListIterator iterator = events.listIterator();
        while (iterator.hasNext()) {
            v1.i_2 event = (v1.i_2) iterator.next();
            // Events with no metadata rows are returned as they were queried.
            if (!metadata.containsKey(event.b())) {
                continue;
            }
            o1.h_2.a_2 eventBuilder = event.a().i();
            for (v1.n_2.b_2 entry : (Set<v1.n_2.b_2>) metadata.get(event.b())) {
                eventBuilder.a(entry.a, entry.b);
            }
            long eventId = event.b();
            s_2 eventContext = event.c();
            o1.h_2 eventInternal = eventBuilder.b();
            // The replacement keeps the id and context and wraps an internal event rebuilt with
            // every metadata entry added.
            iterator.set(new v1.b_2(eventId, eventContext, eventInternal));
        }
        return events;
    }

    @Override
    public final void b(File file) {
        v0.d.b_2 slave = (v0.d.b_2) this.d_3;
        v0.b_2 resource = (v0.b_2) this.e;
        j_2.e(slave, "$slave");
        j_2.e(file, "file");
        // The resource and file are stored before the pending runnable runs, so that runnable sees
        // both values on the holder.
        slave.g = resource;
        slave.f = file;
        Runnable runnable = slave.h;
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override // f5.a_2.a_3
    public final void c(f5.b_2 value) {
        f5.a_2.a_3 listener = (f5.a_2.a_3) this.d_3;
        f5.a_2.a_3 otherListener = (f5.a_2.a_3) this.e;
        // The value goes to the first listener and then to the second. If the first throws, the
        // second is never called.
        listener.c(value);
        otherListener.c(value);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        com.google.firebase.remoteconfig.internal.a_2 fetchHandler = (com.google.firebase.remoteconfig.internal.a_2) this.d_3;
        Date fetchTime = (Date) this.e;
        int[] iArr = com.google.firebase.remoteconfig.internal.a_2.k;
        fetchHandler.getClass();
        // A successful fetch stores status -1 together with the fetch time in milliseconds.
        if (task.isSuccessful()) {
            com.google.firebase.remoteconfig.internal.b_2 metadataClient = fetchHandler.h;
            // Each preference write holds the metadata client's lock object, so it cannot
            // interleave with other code that locks the same object.
            synchronized (metadataClient.b) {
                metadataClient.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", fetchTime.getTime()).apply();
            }
        } else {
            Exception exception = task.getException();
            if (exception != null) {
                // A throttled fetch stores status 2 and any other exception stores 1. A failed
                // task whose exception is null writes nothing.
                if (exception instanceof FirebaseRemoteConfigFetchThrottledException) {
                    com.google.firebase.remoteconfig.internal.b_2 metadataClient = fetchHandler.h;
                    synchronized (metadataClient.b) {
                        metadataClient.a.edit().putInt("last_fetch_status", 2).apply();
                    }
                } else {
                    com.google.firebase.remoteconfig.internal.b_2 metadataClient = fetchHandler.h;
                    synchronized (metadataClient.b) {
                        metadataClient.a.edit().putInt("last_fetch_status", 1).apply();
                    }
                }
            }
        }
        // The task itself is returned, so the next step in the chain sees the same result.
        return task;
    }

    @Override // com.applovin.exoplayer2.l.p_2.a_2
    public final void invoke(Object obj) {
        Object obj2 = this.d_3;
        Object obj3 = this.e;
        // Selector 0 pairs the captured object with ak and calls g0. Any other value treats it as
        // e_2 and calls j0.
        switch (this.c) {
            case 0:
                a_2.g0((b_2.a_2) obj2, (ak) obj3, (b_2) obj);
                return;
            default:
                a_2.j0((b_2.a_2) obj2, (e_2) obj3, (b_2) obj);
                return;
        }
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        CompListAdapter.CompViewHolder compViewHolder = (CompListAdapter.CompViewHolder) this.d_3;
        CompListAdapter compListAdapter = (CompListAdapter) this.e;
        String str = (String) obj;
        j_2.e(compViewHolder, "$holder");
        j_2.e(compListAdapter, "this$0");
        // An empty response leaves the label unchanged. Otherwise the response is passed through
        // formatCompactNumber and inserted into the already_participated string.
        if (!j_2.a(str, "")) {
            TextView textView = compViewHolder.statusText;
            String string = compListAdapter.context.getString(R.string.already_participated);
            j_2.d(string, "context.getString(R.string.already_participated)");
            j_2.d(str, "response");
            TextFormatUtils.setFormattedText(new Object[]{QuizUtilsKt.formatCompactNumber(str)}, 1, string, "format(format, *args)", textView);
        }
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        // Selector 4 runs the remote-config update check. Any other selector hands the captured
        // Intent to the n5.h_2 instance.
        switch (this.c) {
            case 4: {
                d6.a_2 remoteConfig = (d6.a_2) this.d_3;
                NewMainActivity newMainActivity = (NewMainActivity) this.e;
                int defaultState = NewMainActivity.DEFAULT_STATE;
                j_2.e(remoteConfig, "$remoteConfig");
                j_2.e(newMainActivity, "this$0");
                j_2.e(task, "task");
                if (task.isSuccessful()) {
                    remoteConfig.a();
                    // A remote version above the installed one shows the update card once
                    if (remoteConfig.c() > 306.0) {
                        Log.d(newMainActivity.getString(R.string.log_tag), "New Version Available");
                        // The update card is inflated from its ViewStub only when no binding
                        // exists yet, because a ViewStub can be inflated only once.
                        if (newMainActivity.updateCardBinding == null) {
                            NewMainScreenBinding binding = newMainActivity.binding;
                            if (binding == null) {
                                j_2.j("binding");
                                throw null;
                            }
                            newMainActivity.updateCardBinding = UpdateDialogBinding.bind(binding.updateCardStub.inflate());
                        }
                        // The updateCardShown flag means the overlay, animation and button
                        // listeners are set up only the first time a newer version is seen on this
                        // activity.
                        if (!newMainActivity.updateCardShown) {
                            newMainActivity.updateCardShown = true;
                            NewMainScreenBinding binding = newMainActivity.binding;
                            if (binding == null) {
                                j_2.j("binding");
                                throw null;
                            }
                            // Visibility 0 is View.VISIBLE, so the overlay is shown behind the
                            // card.
                            binding.updateOverlay.setVisibility(0);
                            UpdateDialogBinding updateCardBinding = newMainActivity.updateCardBinding;
                            if (updateCardBinding == null) {
                                j_2.j("updateCardBinding");
                                throw null;
                            }
                            updateCardBinding.updateCard.setVisibility(0);
                            UpdateDialogBinding updateCardBinding2 = newMainActivity.updateCardBinding;
                            if (updateCardBinding2 == null) {
                                j_2.j("updateCardBinding");
                                throw null;
                            }
                            updateCardBinding2.updateCard.startAnimation(AnimationUtils.loadAnimation(newMainActivity, R.anim.zoomin));
                            UpdateDialogBinding updateCardBinding3 = newMainActivity.updateCardBinding;
                            if (updateCardBinding3 == null) {
                                j_2.j("updateCardBinding");
                                throw null;
                            }
                            // The update, later and close buttons each get a different listener
                            // class, and each listener is built with selector 2 and this activity.
                            updateCardBinding3.updateButton.setOnClickListener(new NewMainClickListener(newMainActivity, 2));
                            UpdateDialogBinding updateCardBinding4 = newMainActivity.updateCardBinding;
                            if (updateCardBinding4 == null) {
                                j_2.j("updateCardBinding");
                                throw null;
                            }
                            updateCardBinding4.laterButton.setOnClickListener(new NewMainButtonListener(newMainActivity, 2));
                            UpdateDialogBinding updateCardBinding5 = newMainActivity.updateCardBinding;
                            if (updateCardBinding5 == null) {
                                j_2.j("updateCardBinding");
                                throw null;
                            }
                            updateCardBinding5.closeButton.setOnClickListener(new NewMainViewListener(newMainActivity, 2));
                        }
                    }
                } else {
                    // A failed fetch is only logged, and the update card stays hidden.
                    Log.d(newMainActivity.getString(R.string.log_tag), "Config params failed");
                }
                return;
            }
            default: {
                Intent intent = (Intent) this.e;
                int state = n5.h_2.h;
                ((n5.h_2) this.d_3).a(intent);
                return;
            }
        }
    }
}
