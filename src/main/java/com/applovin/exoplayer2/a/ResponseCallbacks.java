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
 * Same pattern as the other callback holders: kind selects the branch in onErrorResponse,
 * onResponse, then(Task) and create(ComponentContainer).
 */
public final class ResponseCallbacks implements com.applovin.exoplayer2.l.p_2.a_2, Response.Listener, Response.ErrorListener, OnUserEarnedRewardListener, AcknowledgeListener, OnSuccessListener, SyncGuard.CriticalSection, Continuation, SuccessContinuation, EventListener.Factory, WordClickListener {
    public final int kind;
    public final Object target;

    public ResponseCallbacks(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void invoke(Object p1) {
        a_2.q((b_2.a_2) this.target, (b_2) p1);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object result) {
        ActionWithArg action = (ActionWithArg) this.target;
        Intrinsics.checkNotNullParameter(action, "$tmp0");
        action.invoke(result);
    }

    @Override // com.google.android.gms.ads.OnUserEarnedRewardListener
    public final void onUserEarnedReward(RewardItem rewardItem) {
        MainActivity mainActivity = (MainActivity) this.target;
        int state = MainActivity.DEFAULT_STATE;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Intrinsics.checkNotNullParameter(rewardItem, "it");
        mainActivity.onRewardEarned();
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object obj) {
        com.google.firebase.remoteconfig.internal.a_2.a_3 fetchResponse = (com.google.firebase.remoteconfig.internal.a_2.a_3) this.target;
        ConfigContainer container = (ConfigContainer) obj;
        int[] codes = com.google.firebase.remoteconfig.internal.a_2.k;
        // The fetched container is ignored. The result is an already-completed task holding the
        // target.
        return Tasks.forResult(fetchResponse);
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        // Kind 3 only logs. Every other kind also shows the something_wrong message.
        switch (this.kind) {
            case 3:
                CompListAdapter compListAdapter = (CompListAdapter) this.target;
                Intrinsics.checkNotNullParameter(compListAdapter, "this$0");
                Log.d(compListAdapter.context.getString(R.string.log_tag), android.support.v4.media.b_2.a("Error ").append(volleyError.getLocalizedMessage()).toString());
                return;
            default:
                LeaderboardActivity leaderboardActivity = (LeaderboardActivity) this.target;
                int value = LeaderboardActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(leaderboardActivity, "this$0");
                String string = leaderboardActivity.getString(R.string.something_wrong);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.something_wrong)");
                leaderboardActivity.showError(string);
                Log.d(leaderboardActivity.getString(R.string.log_tag), android.support.v4.media.b_2.a("Error ").append(volleyError.getLocalizedMessage()).toString());
                return;
        }
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        switch (this.kind) {
            case 1:
                ClaimPrizeActivity claimPrizeActivity = (ClaimPrizeActivity) this.target;
                String str = (String) obj;
                int state = ClaimPrizeActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(claimPrizeActivity, "this$0");
                // Set before the response is checked, so both outcomes count as submitted.
                claimPrizeActivity.isSubmitted = true;
                // Only the exact response "0" means a new submission. Anything else, including an
                // empty response, is reported as already submitted.
                if (Intrinsics.areEqual(str, "0")) {
                    String string = claimPrizeActivity.getString(R.string.form_submitted);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.form_submitted)");
                    QuizUtilsKt.showToast(claimPrizeActivity, 0, string);
                    ItemInputBinding itemInputBinding = claimPrizeActivity.binding;
                    if (itemInputBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    itemInputBinding.submitButton.setText("Submitted");
                    return;
                }
                String string2 = claimPrizeActivity.getString(R.string.already_submitted);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.already_submitted)");
                QuizUtilsKt.showToast(claimPrizeActivity, 0, string2);
                ItemInputBinding itemInputBinding2 = claimPrizeActivity.binding;
                if (itemInputBinding2 != null) {
                    itemInputBinding2.submitButton.setText("Already Submitted");
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 2:
                CompDetailsNewActivity compDetailsNewActivity = (CompDetailsNewActivity) this.target;
                String str2 = (String) obj;
                int detailsState = CompDetailsNewActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(compDetailsNewActivity, "this$0");
                // An empty response leaves the participants text unchanged.
                if (Intrinsics.areEqual(str2, "")) {
                    return;
                }
                CalendarScreenBinding calendarScreenBinding = compDetailsNewActivity.binding;
                if (calendarScreenBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView = calendarScreenBinding.participantsText;
                Object[] objArr = new Object[1];
                Intrinsics.checkNotNullExpressionValue(str2, "response");
                objArr[0] = QuizUtilsKt.formatCompactNumber(str2);
                textView.setText(compDetailsNewActivity.getString(R.string.comp_participants, objArr));
                return;
            default:
                Context context = (Context) this.target;
                // The response body is ignored; any response means the sync succeeded.
                String str3 = (String) obj;
                Intrinsics.checkNotNullParameter(context, "$context");
                String string3 = context.getString(R.string.synced_cloud);
                Intrinsics.checkNotNullExpressionValue(string3, "context.getString(R.string.synced_cloud)");
                QuizUtilsKt.showToast(context, 0, string3);
                return;
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        Object result;
        switch (this.kind) {
            case 11:
                result = Utils.b((TaskCompletionSource) this.target, task);
                return result;
            case 12:
                com.google.firebase.firestore.d reference = (com.google.firebase.firestore.d) this.target;
                // getResult throws if the task failed, so this branch assumes success.
                return new QuerySnapshot(new com.google.firebase.firestore.d(reference.a, reference.b), (ViewSnapshot) task.getResult(), reference.b);
            default:
                RemoteConfig remoteConfig = (RemoteConfig) this.target;
                remoteConfig.getClass();
                // Returns TRUE whenever the task succeeded, even if its result is null or the
                // experiment update fails. FALSE means only that the task failed.
                if (task.isSuccessful()) {
                    ConfigCache configCache = remoteConfig.activatedConfigs;
                    // The cache reset and the file delete each take their own object's lock, one
                    // after the other, never both at once.
                    synchronized (configCache) {
                        configCache.cachedTask = Tasks.forResult(null);
                    }
                    ConfigStorage configStorage = configCache.storage;
                    synchronized (configStorage) {
                        configStorage.context.deleteFile(configStorage.fileName);
                    }
                    if (task.getResult() != null) {
                        JSONArray jSONArray = ((ConfigContainer) task.getResult()).abtExperiments;
                        if (remoteConfig.abTesting != null) {
                            // Experiment errors are logged, not rethrown, so activation still
                            // reports success.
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
        return EventListener.a((EventListener) this.target, call);
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        ShopActivity shopActivity = (ShopActivity) this.target;
        int state = ShopActivity.DEFAULT_STATE;
        Intrinsics.checkNotNullParameter(shopActivity, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "it");
        Log.d(shopActivity.getString(R.string.log_tag), "ack response listener");
    }

    @Override
    public final Object execute() {
        return ((StoreCleaner) this.target).clean();
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        int kind = this.kind;
        // Kind 0 returns target itself as the component. Every other kind builds it through
        // CrashlyticsRegistrar.
        if (kind == 0) {
            return this.target;
        }
        return CrashlyticsRegistrar.a((CrashlyticsRegistrar) this.target, componentContainer);
    }
}
