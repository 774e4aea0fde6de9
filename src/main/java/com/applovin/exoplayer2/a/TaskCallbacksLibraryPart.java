/*
 * Gathers many callback interfaces into one class that holds a kind code and a target object. Each
 * callback casts the target to the type it expects, so an instance only works through the
 * interface that matches what it was built with. Most callbacks forward to one method on the
 * target. The larger ones record dropped events from a cursor, write instrument data, backfill
 * index entries up to a document budget, put a participant count on the details screen, and set an
 * icon's accessibility when touch exploration changes. Only onFailure reads kind.
 */
package com.applovin.exoplayer2.a;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;
import android.view.Display;
import android.widget.TextView;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityManagerCompat;
import com.android.volley.Response;
import com.welvilia.quiz.spelling.CompDetailsActivity;
import com.welvilia.quiz.spelling.NewMainActivity;
import com.welvilia.quiz.spelling.R;
import com.facebook.FacebookException;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.perf.config.RemoteConfigManager;
import config.RemoteConfig;
import databinding.CompDetailsBinding;
import encoding.StringValue;
import inject.Deferred;
import inject.Provider;
import instrument.InstrumentData;
import instrumentstorage.InstrumentFiles;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import jvm.Intrinsics;
import local.IndexBackfiller;
import local.IndexManager;
import local.LocalDocumentsResult;
import local.LocalDocumentsView;
import metrics.ReasonCode;
import model.Document;
import model.DocumentKey;
import model.FieldIndex;
import model.IndexOffset;
import model.MutableDocument;
import model.SnapshotVersion;
import mutation.Overlay;
import mutation.PatchMutation;
import persistence.EventStore;
import app.listeners.QuizUtilsKt;
import textfield.InputFieldLayout;
import util.Logger2;
import util.Supplier;

/**
 * The library callbacks that were merged into app.listeners.TaskCallbacks, split off so that the
 * app callbacks compile on their own. Library internals: kept out of the build.
 */
public final class TaskCallbacksLibraryPart implements com.applovin.exoplayer2.l.p_2.a_2, com.applovin.exoplayer2.m.m_2.b_2.a_2, Response.Listener, Response.ErrorListener, OnUserEarnedRewardListener, OnCompleteListener, OnFailureListener, com.facebook.internal.m_2.a_2, EventStore.EventStoreTransaction, AccessibilityManagerCompat.TouchExplorationStateChangeListener, Deferred.DeferredHandler, Supplier, SuccessContinuation {
    /**
     * Read only by onFailure, where 6 selects the logging branch.
     */
    public final int kind;
    public final Object target;

    public TaskCallbacksLibraryPart(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }


    @Override
    public final Object apply(Object obj) {
        EventStore eventStore = (EventStore) this.target;
        Cursor cursor = (Cursor) obj;
        StringValue defaultValue = EventStore.DEFAULT_VALUE;
        eventStore.getClass();
        // Each cursor row is recorded as a dropped event with reason MESSAGE_TOO_OLD, taking
        // column 0 as an int and column 1 as a string; an empty cursor records nothing, and the
        // method always returns null.
        while (cursor.moveToNext()) {
            eventStore.recordDroppedEvent(cursor.getInt(0), ReasonCode.Reason.MESSAGE_TOO_OLD, cursor.getString(1));
        }
        return null;
    }

    @Override
    public final void e(boolean enabled) {
        // Here the target is a string, which is parsed into InstrumentData only when enabled is
        // true.
        String source = (String) this.target;
        int code = FacebookException.c;
        if (enabled) {
            // Data is written to its file only when both an error type and error info were parsed;
            // any exception while parsing or writing is swallowed, so a bad string writes nothing.
            try {
                InstrumentData instrumentData = new InstrumentData(source);
                if ((instrumentData.errorType != null && instrumentData.errorInfo != null) != false) {
                    InstrumentFiles.write(instrumentData.filename, instrumentData.toString());
                }
            } catch (Exception unused) {
            }
        }
    }

    // Backfills index entries one collection group at a time until the document budget is used up.
    @Override
    public final Object get() {
        IndexBackfiller indexBackfiller = (IndexBackfiller) this.target;
        IndexManager indexManager = indexBackfiller.indexManagerSupplier.get();
        HashSet hashSet = new HashSet();
        // The budget starts at maxDocumentsToProcess and shrinks by the number of documents
        // indexed for each group.
        int remaining = indexBackfiller.maxDocumentsToProcess;
        while (remaining > 0) {
            String collectionGroup = indexManager.getNextCollectionGroupToUpdate();
            // The loop ends when no group is left or when the manager offers one already handled
            // in this call, so each group is processed at most once per call.
            if (collectionGroup == null || hashSet.contains(collectionGroup)) {
                break;
            }
            int logLevel = 1;
            Logger2.log(1, "IndexBackfiller", "Processing collection: %s", collectionGroup);
            IndexManager groupIndexManager = indexBackfiller.indexManagerSupplier.get();
            LocalDocumentsView localDocumentsView = indexBackfiller.localDocumentsSupplier.get();
            // Only documents past the group's stored offset are read, capped at the remaining
            // budget.
            IndexOffset minOffset = groupIndexManager.getMinOffset(collectionGroup);
            Map<DocumentKey, MutableDocument> documents = localDocumentsView.remoteDocumentCache.getAll(collectionGroup, minOffset, remaining);
            // Overlays fill whatever budget the documents left. For example, with 50 remaining and
            // 20 documents read, up to 30 overlays are fetched; with 50 documents read, none are.
            Map overlays = remaining - documents.size() > 0 ? localDocumentsView.documentOverlayCache.getOverlays(minOffset.largestBatchId, remaining - documents.size(), collectionGroup) : Collections.emptyMap();
            int largestBatchId = -1;
            for (Overlay overlay : (Collection<Overlay>) overlays.values()) {
                // An overlay for a document not yet read adds that document: a patch takes the
                // cached remote document as its base, and any other mutation starts from an
                // invalid document.
                if (!documents.containsKey(overlay.getKey())) {
                    documents.put(overlay.getKey(), overlay.getMutation() instanceof PatchMutation ? localDocumentsView.remoteDocumentCache.get(overlay.getKey()) : MutableDocument.newInvalidDocument(overlay.getKey()));
                }
                // Tracks the highest batch among the overlays; it stays -1 when there are none.
                largestBatchId = Math.max(largestBatchId, overlay.getLargestBatchId());
            }
            // Overlays are filled in for every collected key before views are computed, so
            // documents without a fetched overlay still get their own.
            localDocumentsView.populateOverlays(overlays, documents.keySet());
            // The computed views are the overlaid documents that receive index entries.
            LocalDocumentsResult result = LocalDocumentsResult.fromOverlayedDocuments(largestBatchId, localDocumentsView.computeViews(documents, overlays, Collections.emptySet()));
            groupIndexManager.updateIndexEntries(result.documents);
            Iterator<Map.Entry<DocumentKey, Document>> it = result.documents.iterator();
            IndexOffset latestOffset = minOffset;
            // The offset moves forward to the largest document offset seen, or stays at the stored
            // one when no document passes it.
            while (it.hasNext()) {
                IndexOffset documentOffset = FieldIndex.BaseOffset.fromDocument(it.next().getValue());
                if (documentOffset.compareTo(latestOffset) > 0) {
                    latestOffset = documentOffset;
                }
            }
            SnapshotVersion readTime = latestOffset.readTime;
            DocumentKey documentKey = latestOffset.documentKey;
            // The batch id never drops below the stored one. For example, with no overlays (-1)
            // and a stored 7, the offset keeps 7.
            int max = Math.max(result.batchId, minOffset.largestBatchId);
            IndexOffset newOffset = new IndexOffset(readTime, documentKey, max);
            Object[] logArgs = new Object[logLevel];
            logArgs[0] = newOffset;
            Logger2.log(logLevel, "IndexBackfiller", "Updating offset: %s", logArgs);
            groupIndexManager.updateCollectionGroup(collectionGroup, newOffset);
            // Indexed documents are charged to the budget. For example, a budget of 100 with 40
            // indexed leaves 60 for the next group.
            remaining -= result.documents.size();
            hashSet.add(collectionGroup);
        }
        // Returns the budget minus what is left, which is the number of documents processed in
        // this call.
        return Integer.valueOf(indexBackfiller.maxDocumentsToProcess - remaining);
    }

    @Override
    public final void onResponse(Object obj) {
        CompDetailsActivity compDetailsActivity = (CompDetailsActivity) this.target;
        String response = (String) obj;
        int state = CompDetailsActivity.DEFAULT_STATE;
        Intrinsics.checkNotNullParameter(compDetailsActivity, "this$0");
        // An empty reply leaves the participant text unchanged; otherwise the count is formatted
        // compactly and placed into the comp_participants string.
        if (!Intrinsics.areEqual(response, "")) {
            CompDetailsBinding binding = compDetailsActivity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textView = binding.participantsText;
            Object[] formatArgs = new Object[1];
            Intrinsics.checkNotNullExpressionValue(response, "response");
            formatArgs[0] = QuizUtilsKt.formatCompactNumber(response);
            textView.setText(compDetailsActivity.getString(R.string.comp_participants, formatArgs));
        }
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        InputFieldLayout inputFieldLayout = (InputFieldLayout) this.target;
        TextView textView = inputFieldLayout.editText;
        if (textView != null) {
            // Only fields with input type 0, meaning no text input, are changed. The icon is
            // marked not important for accessibility (2) while touch exploration is on, and
            // important (1) when it is off.
            if (textView.getInputType() == 0) {
                ViewCompat.setImportantForAccessibility(inputFieldLayout.iconView, enabled ? 2 : 1);
            }
        }
    }

    @Override // com.google.android.gms.ads.OnUserEarnedRewardListener
    public final void onUserEarnedReward(RewardItem rewardItem) {
        NewMainActivity newMainActivity = (NewMainActivity) this.target;
        int state = NewMainActivity.DEFAULT_STATE;
        Intrinsics.checkNotNullParameter(newMainActivity, "this$0");
        Intrinsics.checkNotNullParameter(rewardItem, "it");
        // Every earned reward calls onRewardEarned; the reward's type and amount are not read.
        newMainActivity.onRewardEarned();
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object obj) {
        RemoteConfig remoteConfig = (RemoteConfig) this.target;
        Void unusedResult = (Void) obj;
        // The fetch result is ignored; the chained task is the activation of the target config.
        return remoteConfig.activate();
    }

    @Override
    public final void onFailure(Exception exc) {
        switch (this.kind) {
            // Kind 6 only logs the update failure under the app's log tag, and the exception is
            // not rethrown.
            case 6:
                Context context = (Context) this.target;
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(exc, "e");
                Log.w(context.getString(R.string.log_tag), "Error updating document", exc);
                return;
            default:
                // Every other kind hands the failure to RemoteConfigManager.b.
                RemoteConfigManager.b((RemoteConfigManager) this.target, exc);
                return;
        }
    }

    @Override
    public final void handle(Provider provider) {
        // Passes the target and the provider to AnalyticsDeferredProxy.a.
        AnalyticsDeferredProxy.a((AnalyticsDeferredProxy) this.target, provider);
    }

    @Override
    public final void invoke(Object p1) {
        // Hands the target and the event argument to a_2.h unchanged.
        a_2.h((b_2.a_2) this.target, (b_2) p1);
    }

    @Override
    public final void onDefaultDisplayChanged(Display display) {
        // Forwards the target and the new display to the static method a of the target's class.
        com.applovin.exoplayer2.m.m_2.a((com.applovin.exoplayer2.m.m_2) this.target, display);
    }
}
