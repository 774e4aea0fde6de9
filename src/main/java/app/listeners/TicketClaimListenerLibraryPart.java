package app.listeners;

import java.util.HashSet;

import model.Batch;
import store.LocalDataStore;
import store.LocalDocuments;
import util.Assert;
import util.Supplier;

/**
 * The library callback (Firestore local store internals) that was merged into
 * TicketClaimListener, split off so that the claim listener compiles on its own. Kept out of the
 * build.
 */
public final class TicketClaimListenerLibraryPart implements Supplier {
    public final Object owner;
    public final int ticketAmount;

    public TicketClaimListenerLibraryPart(Object obj, int i) {
        this.owner = obj;
        this.ticketAmount = i;
    }

    // Rejects the batch with the given id and returns the documents it touched.
    @Override
    public final Object get() {
        LocalDataStore localStore = (LocalDataStore) this.owner;
        int batchId = this.ticketAmount;
        Batch batch = localStore.mutationQueue.lookupBatch(batchId);
        // A missing batch is a hard assertion failure, not an empty result.
        Assert.hardAssert(batch != null, "Attempt to reject nonexistent batch!");
        // The batch and its overlays are removed before the overlays for its keys are
        // recalculated, so the recalculation runs without them.
        localStore.mutationQueue.removeBatch(batch);
        localStore.mutationQueue.checkConsistency();
        localStore.overlayCache.removeOverlaysForBatch(batchId);
        LocalDocuments localDocuments = localStore.localDocuments;
        HashSet targetIds = batch.getKeys();
        localDocuments.recalculateOverlays(localDocuments.documentCache.getAll(targetIds));
        // Returns the documents for every key the batch touched, read after the recalculation.
        return localStore.localDocuments.getDocuments(batch.getKeys());
    }
}
