/*
 * Bundles several unrelated callback interfaces into one class that holds a kind code and a single
 * target object. Each callback casts the target to the type it needs. The Task continuation
 * switches on kind: codes 11 and 12 adapt a finished task, and any other code completes a
 * remote-config activation. That branch resets the activated-config cache, deletes its stored file
 * and passes the new experiments on. The component factory returns the target itself for kind 0.
 * The other callbacks hand the target and their argument to a single helper.
 */
package com.applovin.exoplayer2.a;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import billing.AcknowledgeListener;
import billing.BillingResult;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.welvilia.quiz.spelling.ClaimPrizeActivity;
import com.welvilia.quiz.spelling.CompDetailsNewActivity;
import com.welvilia.quiz.spelling.LeaderboardActivity;
import com.welvilia.quiz.spelling.MainActivity;
import com.welvilia.quiz.spelling.R;
import com.welvilia.quiz.spelling.ShopActivity;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.abt.AbtException;
import com.google.firebase.crashlytics.CrashlyticsRegistrar;
import com.google.firebase.crashlytics.internal.common.Utils;

import components.ComponentContainer;
import components.WordClickListener;

import config.RemoteConfig;

import configstore.ConfigCache;
import configstore.ConfigContainer;
import configstore.ConfigStorage;

import core.ViewSnapshot;

import app.ui.binding.CalendarScreenBinding;
import app.ui.binding.ItemInputBinding;

import functions.ActionWithArg;

import java.util.ArrayList;

import jvm.Intrinsics;

import okhttp3.Call;
import okhttp3.EventListener;

import org.json.JSONArray;
import org.json.JSONException;

import persistence.StoreCleaner;

import query.QuerySnapshot;

import app.listeners.CompListAdapter;
import app.listeners.QuizUtilsKt;

import synchronization.SyncGuard;

/**
 * The library callbacks that were merged into app.listeners.ResponseCallbacks, split off so that
 * the app callbacks compile on their own. Library internals: kept out of the build.
 */
public final class ResponseCallbacksLibraryPart implements com.applovin.exoplayer2.l.p_2.a_2, SuccessContinuation, Continuation, EventListener.Factory, SyncGuard.CriticalSection, WordClickListener {
    /**
     * Read only by then(Task) and create(ComponentContainer); the other callbacks ignore it.
     */
    public final int kind;
    /**
     * Each callback casts this to a different type, so it must match the interface the instance is
     * used through.
     */
    public final Object target;

    public ResponseCallbacksLibraryPart(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void invoke(Object p1) {
        // Hands the target and the event argument to a_2.q unchanged.
        a_2.q((b_2.a_2) this.target, (b_2) p1);
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object obj) {
        // The container passed in is not used; the returned task is already complete, with the
        // fetch response held as target.
        com.google.firebase.remoteconfig.internal.a_2.a_3 fetchResponse = (com.google.firebase.remoteconfig.internal.a_2.a_3) this.target;
        ConfigContainer container = (ConfigContainer) obj;
        int[] codes = com.google.firebase.remoteconfig.internal.a_2.k;
        return Tasks.forResult(fetchResponse);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        Object result;
        switch (this.kind) {
            // Kind 11 passes the target completion source and the finished task to Utils.b and
            // returns whatever that gives.
            case 11:
                result = Utils.b((TaskCompletionSource) this.target, task);
                return result;
            case 12:
                // Kind 12 wraps the task's ViewSnapshot in a QuerySnapshot built on a new
                // reference carrying the target's a and b.
                com.google.firebase.firestore.d reference = (com.google.firebase.firestore.d) this.target;
                return new QuerySnapshot(new com.google.firebase.firestore.d(reference.a, reference.b), (ViewSnapshot) task.getResult(), reference.b);
            default:
                RemoteConfig remoteConfig = (RemoteConfig) this.target;
                remoteConfig.getClass();
                // A failed task yields FALSE without touching the cache or the stored file.
                if (task.isSuccessful()) {
                    ConfigCache configCache = remoteConfig.activatedConfigs;
                    // The cached task is reset to a completed null result under the cache's lock,
                    // and the stored file is then deleted under the storage's own lock.
                    synchronized (configCache) {
                        configCache.cachedTask = Tasks.forResult(null);
                    }
                    ConfigStorage configStorage = configCache.storage;
                    synchronized (configStorage) {
                        configStorage.context.deleteFile(configStorage.fileName);
                    }
                    // A null result leaves no experiments to read, so only an error is logged; the
                    // method still returns TRUE.
                    if (task.getResult() != null) {
                        JSONArray jSONArray = ((ConfigContainer) task.getResult()).abtExperiments;
                        // Experiments are passed on only when an A/B testing handle exists. A
                        // failure to update them or to parse the JSON is logged and does not
                        // change the TRUE result.
                        if (remoteConfig.abTesting != null) {
                            try {
                                remoteConfig.abTesting.b(RemoteConfig.toExperimentList(jSONArray));
                            } catch (AbtException abtException) {
                                Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", abtException);
                            } catch (JSONException jsonException) {
                                Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", jsonException);
                            }
                        }
                    } else {
                        Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
                    }
                    result = Boolean.TRUE;
                    return result;
                }
                result = Boolean.FALSE;
                return result;
        }
    }

    @Override // okhttp3.EventListener.Factory
    public final EventListener create(Call call) {
        // Each new call gets a listener from EventListener.a, built from the stored listener and
        // that call.
        return EventListener.a((EventListener) this.target, call);
    }

    @Override
    public final Object execute() {
        // Runs the stored cleaner's clean step and returns its result.
        return ((StoreCleaner) this.target).clean();
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        int kind = this.kind;
        // Kind 0 returns the stored object itself as the component; any other kind builds it
        // through CrashlyticsRegistrar.a with the container.
        if (kind == 0) {
            return this.target;
        }
        return CrashlyticsRegistrar.a((CrashlyticsRegistrar) this.target, componentContainer);
    }
}
