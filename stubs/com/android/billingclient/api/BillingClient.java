// Stand-in for Play Billing (BillingClient): answers unpaid unless a test sets `store`; callbacks run on the main looper.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class BillingClient {
    /** The store behind every client. Only tests set one; null answers unpaid. */
    public interface Store {
        /** Ends a purchase flow for the product: the purchases made, or null when it ends unpaid. */
        List<Purchase> purchase(ProductDetails product);

        /** The purchases owned of a product type. */
        List<Purchase> owned(String productType);
    }

    public static Store store;
    /** Tokens of the purchases the store handed out and nobody consumed yet. */
    private static final Set<String> tokens = new HashSet<>();

    public interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_NOT_OWNED = 8;
    }

    public interface ProductType {
        String INAPP = "inapp";
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    BillingClient(PurchasesUpdatedListener listener) { this.listener = listener; }

    public static Builder newBuilder(Context context) { return new Builder(); }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() { return this; }

        public BillingClient build() { return new BillingClient(listener); }
    }

    private static BillingResult result(int code) { return new BillingResult(code, code == 0 ? "" : "response code " + code); }

    private static List<Purchase> handOut(List<Purchase> purchases) {
        if (purchases != null) for (Purchase p : purchases) tokens.add(p.getPurchaseToken());
        return purchases;
    }

    /**
     * No service is bound here: setup always reports OK on the next main-loop turn, and
     * onBillingServiceDisconnected is never called.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        main.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(result(BillingResponseCode.OK));
        });
    }

    public boolean isReady() { return ready; }

    /** Each product gets a price from its place in the list: $0.99, $1.99, ... */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener detailsListener) {
        List<ProductDetails> details = new ArrayList<>();
        // Every requested id gets details whatever its type, unlike Play Billing, which leaves out
        // products it does not know.
        if (ready) for (QueryProductDetailsParams.Product p : params.products)
            details.add(new ProductDetails(p.productId, String.format(Locale.US, "$%d.99", details.size())));
        BillingResult r = result(ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED);
        main.post(() -> detailsListener.onProductDetailsResponse(r, details));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener purchasesListener) {
        List<Purchase> owned = !ready || store == null ? new ArrayList<>() : handOut(store.owned(params.productType));
        BillingResult r = result(ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED);
        main.post(() -> purchasesListener.onQueryPurchasesResponse(r, owned));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) return result(BillingResponseCode.SERVICE_DISCONNECTED);
        // Only the first product is used and the activity is ignored, so no purchase screen opens,
        // unlike Play Billing.
        ProductDetails product = params.products.get(0).productDetails;
        main.post(() -> {
            // Unpaid: the flow ends with the purchase still pending, never paid.
            List<Purchase> bought = store == null ? null : handOut(store.purchase(product));
            listener.onPurchasesUpdated(result(BillingResponseCode.OK), bought != null ? bought : pending(product));
        });
        return result(BillingResponseCode.OK);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener ackListener) {
        BillingResult r = result(tokens.contains(params.purchaseToken) ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED);
        main.post(() -> ackListener.onAcknowledgePurchaseResponse(r));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener consumeListener) {
        BillingResult r = result(tokens.remove(params.purchaseToken) ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED);
        main.post(() -> consumeListener.onConsumeResponse(r, params.purchaseToken));
    }

    private static List<Purchase> pending(ProductDetails product) {
        try {
            return java.util.Collections.singletonList(new Purchase(new org.json.JSONObject()
                    .put("productId", product.getProductId()).put("purchaseState", 4).toString(), ""));
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
