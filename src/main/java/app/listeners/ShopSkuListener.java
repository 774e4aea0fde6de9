package app.listeners;

import android.content.SharedPreferences;
import android.util.Log;
import android.widget.TextView;

import com.welvilia.quiz.spelling.R;
import com.welvilia.quiz.spelling.ShopActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import app.ui.binding.ShopBinding;

/**
 * Serves two unrelated callbacks. Each method casts receiver and argument to different types, so
 * an instance only works for the method matching what it was built with.
 */
public final class ShopSkuListener implements c5.m_2 {

    public final Object receiver;
    public final Object argument;

    public ShopSkuListener(Object receiver, Object argument) {
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Picks six products out of the returned list by id and writes each one's price into its own
     * price label.
     */
    public final void onSkuDetailsResponse(h.h_2 billingResult, ArrayList skuDetailsList) {
        ShopActivity activity = (ShopActivity) this.receiver;
        SharedPreferences prefs = (SharedPreferences) this.argument;
        int defaultState = ShopActivity.DEFAULT_STATE;
        f8.j_2.e(activity, "this$0");
        f8.j_2.e(prefs, "$prefs");
        f8.j_2.e(billingResult, "billingResult");
        // Only a result whose a field is 0 is processed. Any other value logs a failure and leaves
        // every field and label untouched.
        if (billingResult.a == 0) {
            Log.d(activity.getString(R.string.log_tag), String.valueOf(skuDetailsList.size()));
            Object obj;
            // Each of the six searches keeps the first entry whose c equals the product id, and
            // stores null when none matches. An empty list therefore clears all six fields and
            // sets no text.
            Iterator it = skuDetailsList.iterator();
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it.next();
                if (f8.j_2.a(((h.m_2) obj).c, activity.getString(R.string.in_app_product_id))) {
                    break;
                }
            }
            // Fields are filled by id, not by name. pendingProductDetails takes in_app_product_id,
            // ticketProductDetails the vip id, and the next four fields take the 100t, 250t, 500t
            // and 1000t ids in that order.
            activity.pendingProductDetails = (h.m_2) obj;
            Object obj2;
            Iterator it2 = skuDetailsList.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    obj2 = null;
                    break;
                }
                obj2 = it2.next();
                if (f8.j_2.a(((h.m_2) obj2).c, activity.getString(R.string.in_app_product_id_vip))) {
                    break;
                }
            }
            activity.ticketProductDetails = (h.m_2) obj2;
            Object obj3;
            Iterator it3 = skuDetailsList.iterator();
            while (true) {
                if (!it3.hasNext()) {
                    obj3 = null;
                    break;
                }
                obj3 = it3.next();
                if (f8.j_2.a(((h.m_2) obj3).c, activity.getString(R.string.in_app_product_id_100t))) {
                    break;
                }
            }
            activity.vipProductDetails = (h.m_2) obj3;
            Object obj4;
            Iterator it4 = skuDetailsList.iterator();
            while (true) {
                if (!it4.hasNext()) {
                    obj4 = null;
                    break;
                }
                obj4 = it4.next();
                if (f8.j_2.a(((h.m_2) obj4).c, activity.getString(R.string.in_app_product_id_250t))) {
                    break;
                }
            }
            activity.removeAdProductDetails = (h.m_2) obj4;
            Object obj5;
            Iterator it5 = skuDetailsList.iterator();
            while (true) {
                if (!it5.hasNext()) {
                    obj5 = null;
                    break;
                }
                obj5 = it5.next();
                if (f8.j_2.a(((h.m_2) obj5).c, activity.getString(R.string.in_app_product_id_500t))) {
                    break;
                }
            }
            activity.ticketPackProductDetails = (h.m_2) obj5;
            Object obj6;
            Iterator it6 = skuDetailsList.iterator();
            while (true) {
                if (!it6.hasNext()) {
                    obj6 = null;
                    break;
                }
                obj6 = it6.next();
                if (f8.j_2.a(((h.m_2) obj6).c, activity.getString(R.string.in_app_product_id_1000t))) {
                    break;
                }
            }
            activity.restoreProductDetails = (h.m_2) obj6;
            // A label is written only when its product was found. A missing product leaves that
            // label with whatever text it already had.
            if (activity.pendingProductDetails != null) {
                ShopBinding shopBinding = activity.binding;
                if (shopBinding == null) {
                    // The throw null after this call ends the path, so later lines never run with
                    // a null binding.
                    f8.j_2.j("binding");
                    throw null;
                }
                TextView textView = shopBinding.removeAdPriceText;
                String string = activity.getString(R.string.setting_remove_ad_price_text);
                f8.j_2.d(
                        string,
                        "getString(R.string.setting_remove_ad_price_text)");
                h.m_2 productDetails = activity.pendingProductDetails;
                f8.j_2.b(productDetails);
                h.m_2.a_2 offerDetails = productDetails.a();
                String price;
                // Falls back to the loading text when either the offer or its price field is null,
                // so the word null is never formatted into the label.
                if (offerDetails == null || (price = offerDetails.a) == null) {
                    price = activity.getString(R.string.loading);
                }
                // Every label uses the setting_remove_ad_price_text template with the price as its
                // only argument.
                String format = String.format(
                        string,
                        Arrays.copyOf(new Object[] { price }, 1));
                f8.j_2.d(format, "format(format, *args)");
                textView.setText(format);
                // The two flag checks run in this order. When both pref_ad_removed and pref_is_vip
                // are true, the label ends up showing is_vip rather than owned.
                if (prefs.getBoolean(activity.getString(R.string.pref_ad_removed), false)) {
                    ShopBinding shopBinding3 = activity.binding;
                    if (shopBinding3 == null) {
                        f8.j_2.j("binding");
                        throw null;
                    }
                    shopBinding3.removeAdPriceText.setText(activity.getString(R.string.owned));
                }
                if (prefs.getBoolean(activity.getString(R.string.pref_is_vip), false)) {
                    ShopBinding shopBinding3 = activity.binding;
                    if (shopBinding3 == null) {
                        f8.j_2.j("binding");
                        throw null;
                    }
                    shopBinding3.removeAdPriceText.setText(activity.getString(R.string.is_vip));
                }
            }
            if (activity.ticketProductDetails != null) {
                ShopBinding shopBinding = activity.binding;
                if (shopBinding == null) {
                    f8.j_2.j("binding");
                    throw null;
                }
                // The vip id's price goes to vipPriceText, the 100t id's to tickets100PriceText,
                // and so on for 250t, 500t and 1000t.
                TextView textView = shopBinding.vipPriceText;
                String string = activity.getString(R.string.setting_remove_ad_price_text);
                f8.j_2.d(
                        string,
                        "getString(R.string.setting_remove_ad_price_text)");
                h.m_2 productDetails = activity.ticketProductDetails;
                f8.j_2.b(productDetails);
                h.m_2.a_2 offerDetails = productDetails.a();
                String price;
                if (offerDetails == null || (price = offerDetails.a) == null) {
                    price = activity.getString(R.string.loading);
                }
                String format = String.format(
                        string,
                        Arrays.copyOf(new Object[] { price }, 1));
                f8.j_2.d(format, "format(format, *args)");
                textView.setText(format);
                // A true pref_is_vip also overwrites removeAdPriceText here. That label shows
                // is_vip even if the earlier block skipped it because no product matched.
                if (prefs.getBoolean(activity.getString(R.string.pref_is_vip), false)) {
                    ShopBinding shopBinding2 = activity.binding;
                    if (shopBinding2 == null) {
                        f8.j_2.j("binding");
                        throw null;
                    }
                    shopBinding2.removeAdPriceText.setText(activity.getString(R.string.is_vip));
                    ShopBinding shopBinding3 = activity.binding;
                    if (shopBinding3 == null) {
                        f8.j_2.j("binding");
                        throw null;
                    }
                    shopBinding3.vipPriceText.setText(activity.getString(R.string.owned));
                }
            }
            if (activity.vipProductDetails != null) {
                ShopBinding shopBinding = activity.binding;
                if (shopBinding == null) {
                    f8.j_2.j("binding");
                    throw null;
                }
                TextView textView = shopBinding.tickets100PriceText;
                String string = activity.getString(R.string.setting_remove_ad_price_text);
                f8.j_2.d(
                        string,
                        "getString(R.string.setting_remove_ad_price_text)");
                h.m_2 productDetails = activity.vipProductDetails;
                f8.j_2.b(productDetails);
                h.m_2.a_2 offerDetails = productDetails.a();
                String price;
                if (offerDetails == null || (price = offerDetails.a) == null) {
                    price = activity.getString(R.string.loading);
                }
                String format = String.format(
                        string,
                        Arrays.copyOf(new Object[] { price }, 1));
                f8.j_2.d(format, "format(format, *args)");
                textView.setText(format);
            }
            if (activity.removeAdProductDetails != null) {
                ShopBinding shopBinding = activity.binding;
                if (shopBinding == null) {
                    f8.j_2.j("binding");
                    throw null;
                }
                TextView textView = shopBinding.tickets250PriceText;
                String string = activity.getString(R.string.setting_remove_ad_price_text);
                f8.j_2.d(
                        string,
                        "getString(R.string.setting_remove_ad_price_text)");
                h.m_2 productDetails = activity.removeAdProductDetails;
                f8.j_2.b(productDetails);
                h.m_2.a_2 offerDetails = productDetails.a();
                String price;
                if (offerDetails == null || (price = offerDetails.a) == null) {
                    price = activity.getString(R.string.loading);
                }
                String format = String.format(
                        string,
                        Arrays.copyOf(new Object[] { price }, 1));
                f8.j_2.d(format, "format(format, *args)");
                textView.setText(format);
            }
            if (activity.ticketPackProductDetails != null) {
                ShopBinding shopBinding = activity.binding;
                if (shopBinding == null) {
                    f8.j_2.j("binding");
                    throw null;
                }
                TextView textView = shopBinding.tickets500PriceText;
                String string = activity.getString(R.string.setting_remove_ad_price_text);
                f8.j_2.d(
                        string,
                        "getString(R.string.setting_remove_ad_price_text)");
                h.m_2 productDetails = activity.ticketPackProductDetails;
                f8.j_2.b(productDetails);
                h.m_2.a_2 offerDetails = productDetails.a();
                String price;
                if (offerDetails == null || (price = offerDetails.a) == null) {
                    price = activity.getString(R.string.loading);
                }
                String format = String.format(
                        string,
                        Arrays.copyOf(new Object[] { price }, 1));
                f8.j_2.d(format, "format(format, *args)");
                textView.setText(format);
            }
            if (activity.restoreProductDetails != null) {
                ShopBinding shopBinding = activity.binding;
                if (shopBinding == null) {
                    f8.j_2.j("binding");
                    throw null;
                }
                TextView textView = shopBinding.tickets1000PriceText;
                String string = activity.getString(R.string.setting_remove_ad_price_text);
                f8.j_2.d(
                        string,
                        "getString(R.string.setting_remove_ad_price_text)");
                h.m_2 productDetails = activity.restoreProductDetails;
                f8.j_2.b(productDetails);
                h.m_2.a_2 offerDetails = productDetails.a();
                String price;
                if (offerDetails == null || (price = offerDetails.a) == null) {
                    price = activity.getString(R.string.loading);
                }
                String format = String.format(
                        string,
                        Arrays.copyOf(new Object[] { price }, 1));
                f8.j_2.d(format, "format(format, *args)");
                textView.setText(format);
                return;
            }
            return;
        }
        Log.d(activity.getString(R.string.log_tag), "SKU Query Failed");
    }

    /**
     * Steps run in a fixed order: per-document updates first, then i and a on c, d on d, and
     * finally f is refreshed from keys whose results have a non-empty b.
     */
    @Override
    public final Object get() {
        x4.l_2 localStore = (x4.l_2) this.receiver;
        v1.o_2 batchResult = (v1.o_2) this.argument;
        int storeState = x4.l_2.n;
        localStore.getClass();
        z4.g_2 batch = (z4.g_2) batchResult.c;
        localStore.c.d(batch, (o6.c_2) batchResult.f);
        z4.g_2 mutationBatch = (z4.g_2) batchResult.c;
        // Every key in the batch must have a version in g. A missing one fails the check with the
        // given message.
        for (y4.i_2 docKey : mutationBatch.b()) {
            y4.m_2 document = localStore.e.a(docKey);
            y4.q_2 docVersion = (y4.q_2) ((j4.c_2) batchResult.g).c(docKey);
            c5.k_2.n(docVersion != null, "docVersions should contain every doc in the write.");
            // Mutations are applied to a document only when its d compares below the version from
            // g. An equal or higher value skips the document entirely.
            if (document.d.compareTo(docVersion) < 0) {
                int size = mutationBatch.d.size();
                List mutationResults = (List) batchResult.e;
                // Results are matched to mutations by index, so the counts must be equal. For
                // example, 3 mutations need exactly 3 results.
                c5.k_2.n(mutationResults.size() == size, "Mismatch between mutations length (%d) and results length (%d)", size, mutationResults.size());
                for (int index = 0; index < size; index++) {
                    z4.f_2 mutation = mutationBatch.d.get(index);
                    // Only mutations whose a equals the document's b are applied, in list order.
                    if (mutation.a.equals(document.b)) {
                        mutation.b(document, (z4.h_2) mutationResults.get(index));
                    }
                }
                // The document is written back with batchResult.d only when
                // com.bumptech.glide.j_2.b(document.c, 1) is false.
                if (!com.bumptech.glide.j_2.b(document.c, 1)) {
                    localStore.e.f(document, (y4.q_2) batchResult.d);
                }
            }
        }
        localStore.c.i(mutationBatch);
        localStore.c.a();
        localStore.d.d(((z4.g_2) batchResult.c).a);
        x4.i_2 localDocuments = localStore.f;
        HashSet hashSet = new HashSet();
        // Collects the a of each mutation whose result at the same index has a non-empty b. The
        // HashSet drops repeats when several mutations share one.
        for (int index = 0; index < ((List) batchResult.e).size(); index++) {
            if (!((z4.h_2) ((List) batchResult.e).get(index)).b.isEmpty()) {
                hashSet.add(((z4.g_2) batchResult.c).d.get(index).a);
            }
        }
        localDocuments.g(localDocuments.a.c(hashSet));
        // The lookup uses the same key set that was iterated above.
        return localStore.f.b(batch.b());
    }
}
