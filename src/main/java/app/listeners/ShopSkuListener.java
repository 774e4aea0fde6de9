/*
 * Handles the billing library's reply to a product-details query for the shop screen. On a success
 * code it scans the returned list once for each of six product-id string resources. It stores each
 * first match, or null, in a ProductDetails field of the ShopActivity. It then writes a formatted
 * price into the label tied to each field that is not null. Flags from the SharedPreferences
 * replace some of that text: pref_ad_removed and pref_is_vip on pricetext, and pref_is_vip on
 * vippricetext. Any other response code only logs a failure and leaves the fields and labels as
 * they were.
 */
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

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Receives the shop's product details: receiver is the ShopActivity, argument its preferences.
 */
public final class ShopSkuListener implements ProductDetailsResponseListener {

    /**
     * Held as Object and cast to ShopActivity only when a response arrives, so passing another
     * type throws ClassCastException then, not at construction.
     */
    public final Object receiver;
    /**
     * Cast to SharedPreferences on each response; it supplies the ownership flags that override
     * price labels below.
     */
    public final Object argument;

    public ShopSkuListener(Object receiver, Object argument) {
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> skuDetailsList) {
        // A null receiver passes this cast and then fails the not-null check that follows, so a
        // null activity or prefs surfaces as NullPointerException.
        ShopActivity activity = (ShopActivity) this.receiver;
        SharedPreferences prefs = (SharedPreferences) this.argument;
        int defaultState = ShopActivity.DEFAULT_STATE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(prefs, "$prefs");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Response code 0 is the billing library's OK code; only then is the product list read.
        if (billingResult.getResponseCode() == 0) {
            // The list is dereferenced here without a null check, so a success code is taken to
            // come with a non-null list.
            Log.d(activity.getString(R.string.log_tag), String.valueOf(skuDetailsList.size()));
            Object obj;
            // First of six linear searches, each scanning the whole list from the start; with n
            // products that is up to 6n id comparisons, and the id resource is re-read for every
            // element.
            Iterator it = skuDetailsList.iterator();
            while (true) {
                if (!it.hasNext()) {
                    // When no product has this id, obj ends null, so the field is cleared rather
                    // than keeping a value from an earlier response.
                    obj = null;
                    break;
                }
                obj = it.next();
                // Intrinsics.areEqual compares the ids null-safely, so a product with a null id
                // simply fails to match.
                if (Intrinsics.areEqual(((ProductDetails) obj).getProductId(), activity.getString(R.string.in_app_product_id))) {
                    break;
                }
            }
            // Each field gets the product its card buys: removeAdProductDetails the remove-ads id,
            // vipProductDetails the vip id, and ticket, ticketPack, restore and pending the 100t,
            // 250t, 500t and 1000t ids (shop ticket cards 1 to 4).
            activity.removeAdProductDetails = (ProductDetails) obj;
            // Same search as above, for the vip id.
            Object obj2;
            Iterator it2 = skuDetailsList.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    obj2 = null;
                    break;
                }
                obj2 = it2.next();
                if (Intrinsics.areEqual(((ProductDetails) obj2).getProductId(), activity.getString(R.string.in_app_product_id_vip))) {
                    break;
                }
            }
            activity.vipProductDetails = (ProductDetails) obj2;
            // Same search, for the 100t id.
            Object obj3;
            Iterator it3 = skuDetailsList.iterator();
            while (true) {
                if (!it3.hasNext()) {
                    obj3 = null;
                    break;
                }
                obj3 = it3.next();
                if (Intrinsics.areEqual(((ProductDetails) obj3).getProductId(), activity.getString(R.string.in_app_product_id_100t))) {
                    break;
                }
            }
            activity.ticketProductDetails = (ProductDetails) obj3;
            // Same search, for the 250t id.
            Object obj4;
            Iterator it4 = skuDetailsList.iterator();
            while (true) {
                if (!it4.hasNext()) {
                    obj4 = null;
                    break;
                }
                obj4 = it4.next();
                if (Intrinsics.areEqual(((ProductDetails) obj4).getProductId(), activity.getString(R.string.in_app_product_id_250t))) {
                    break;
                }
            }
            activity.ticketPackProductDetails = (ProductDetails) obj4;
            // Same search, for the 500t id.
            Object obj5;
            Iterator it5 = skuDetailsList.iterator();
            while (true) {
                if (!it5.hasNext()) {
                    obj5 = null;
                    break;
                }
                obj5 = it5.next();
                if (Intrinsics.areEqual(((ProductDetails) obj5).getProductId(), activity.getString(R.string.in_app_product_id_500t))) {
                    break;
                }
            }
            activity.restoreProductDetails = (ProductDetails) obj5;
            // Same search, for the 1000t id.
            Object obj6;
            Iterator it6 = skuDetailsList.iterator();
            while (true) {
                if (!it6.hasNext()) {
                    obj6 = null;
                    break;
                }
                obj6 = it6.next();
                if (Intrinsics.areEqual(((ProductDetails) obj6).getProductId(), activity.getString(R.string.in_app_product_id_1000t))) {
                    break;
                }
            }
            activity.pendingProductDetails = (ProductDetails) obj6;
            // Each label block below runs only when its product was found; a product missing from
            // the list leaves its label text untouched.
            if (activity.removeAdProductDetails != null) {
                ShopBinding shopBinding = activity.binding;
                if (shopBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView = shopBinding.pricetext;
                // All six labels use this one format string resource, with the price string as its
                // only argument.
                String string = activity.getString(R.string.setting_remove_ad_price_text);
                Intrinsics.checkNotNullExpressionValue(
                        string,
                        "getString(R.string.setting_remove_ad_price_text)");
                ProductDetails productDetails = activity.removeAdProductDetails;
                Intrinsics.checkNotNull(productDetails);
                ProductDetails.OneTimePurchaseOfferDetails offerDetails = productDetails.getOneTimePurchaseOfferDetails();
                String price;
                // Falls back to the loading text when the product has no one-time offer, as with a
                // subscription product, or when the offer's formatted price is null.
                if (offerDetails == null || (price = offerDetails.getFormattedPrice()) == null) {
                    price = activity.getString(R.string.loading);
                }
                // Arrays.copyOf with length 1 only builds the single-element argument array, so
                // String.format gets the price string as its one argument.
                String format = String.format(
                        string,
                        Arrays.copyOf(new Object[] { price }, 1));
                Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                textView.setText(format);
                // When ad removal is stored as owned, the owned text replaces the price just set
                // on pricetext.
                if (prefs.getBoolean(activity.getString(R.string.pref_ad_removed), false)) {
                    ShopBinding shopBinding3 = activity.binding;
                    if (shopBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    shopBinding3.pricetext.setText(activity.getString(R.string.owned));
                }
                // Checked after pref_ad_removed, so when both flags are true pricetext ends
                // showing is_vip, not owned.
                if (prefs.getBoolean(activity.getString(R.string.pref_is_vip), false)) {
                    ShopBinding shopBinding3 = activity.binding;
                    if (shopBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    shopBinding3.pricetext.setText(activity.getString(R.string.is_vip));
                }
            }
            // Runs whether or not the remove-ads product was found, so the vip override of
            // pricetext below does not depend on that block.
            if (activity.vipProductDetails != null) {
                ShopBinding shopBinding = activity.binding;
                if (shopBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The vip id's price goes to vippricetext, the 100t id's to tickets100PriceText,
                // and so on for 250t, 500t and 1000t.
                TextView textView = shopBinding.vippricetext;
                String string = activity.getString(R.string.setting_remove_ad_price_text);
                Intrinsics.checkNotNullExpressionValue(
                        string,
                        "getString(R.string.setting_remove_ad_price_text)");
                ProductDetails productDetails = activity.vipProductDetails;
                Intrinsics.checkNotNull(productDetails);
                ProductDetails.OneTimePurchaseOfferDetails offerDetails = productDetails.getOneTimePurchaseOfferDetails();
                String price;
                // Same loading fallback as for the remove-ads price.
                if (offerDetails == null || (price = offerDetails.getFormattedPrice()) == null) {
                    price = activity.getString(R.string.loading);
                }
                String format = String.format(
                        string,
                        Arrays.copyOf(new Object[] { price }, 1));
                Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                textView.setText(format);
                // A true pref_is_vip also overwrites pricetext here. That label shows
                // is_vip even if the earlier block skipped it because no product matched.
                if (prefs.getBoolean(activity.getString(R.string.pref_is_vip), false)) {
                    ShopBinding shopBinding2 = activity.binding;
                    if (shopBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    shopBinding2.pricetext.setText(activity.getString(R.string.is_vip));
                    ShopBinding shopBinding3 = activity.binding;
                    if (shopBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Only a true pref_is_vip replaces the vip price with the owned text;
                    // otherwise the formatted vip price stays.
                    shopBinding3.vippricetext.setText(activity.getString(R.string.owned));
                }
            }
            // The four ticket blocks check no preference, so their labels always show either a
            // price or the loading text.
            if (activity.ticketProductDetails != null) {
                ShopBinding shopBinding = activity.binding;
                if (shopBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView = shopBinding.tickets100PriceText;
                String string = activity.getString(R.string.setting_remove_ad_price_text);
                Intrinsics.checkNotNullExpressionValue(
                        string,
                        "getString(R.string.setting_remove_ad_price_text)");
                ProductDetails productDetails = activity.ticketProductDetails;
                Intrinsics.checkNotNull(productDetails);
                ProductDetails.OneTimePurchaseOfferDetails offerDetails = productDetails.getOneTimePurchaseOfferDetails();
                String price;
                // Same loading fallback as above.
                if (offerDetails == null || (price = offerDetails.getFormattedPrice()) == null) {
                    price = activity.getString(R.string.loading);
                }
                String format = String.format(
                        string,
                        Arrays.copyOf(new Object[] { price }, 1));
                Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                textView.setText(format);
            }
            if (activity.ticketPackProductDetails != null) {
                ShopBinding shopBinding = activity.binding;
                if (shopBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView = shopBinding.tickets250PriceText;
                String string = activity.getString(R.string.setting_remove_ad_price_text);
                Intrinsics.checkNotNullExpressionValue(
                        string,
                        "getString(R.string.setting_remove_ad_price_text)");
                ProductDetails productDetails = activity.ticketPackProductDetails;
                Intrinsics.checkNotNull(productDetails);
                ProductDetails.OneTimePurchaseOfferDetails offerDetails = productDetails.getOneTimePurchaseOfferDetails();
                String price;
                if (offerDetails == null || (price = offerDetails.getFormattedPrice()) == null) {
                    price = activity.getString(R.string.loading);
                }
                String format = String.format(
                        string,
                        Arrays.copyOf(new Object[] { price }, 1));
                Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                textView.setText(format);
            }
            if (activity.restoreProductDetails != null) {
                ShopBinding shopBinding = activity.binding;
                if (shopBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // restoreProductDetails holds the 500t product, so its price goes to the
                // 500-ticket label.
                TextView textView = shopBinding.tickets500PriceText;
                String string = activity.getString(R.string.setting_remove_ad_price_text);
                Intrinsics.checkNotNullExpressionValue(
                        string,
                        "getString(R.string.setting_remove_ad_price_text)");
                ProductDetails productDetails = activity.restoreProductDetails;
                Intrinsics.checkNotNull(productDetails);
                ProductDetails.OneTimePurchaseOfferDetails offerDetails = productDetails.getOneTimePurchaseOfferDetails();
                String price;
                if (offerDetails == null || (price = offerDetails.getFormattedPrice()) == null) {
                    price = activity.getString(R.string.loading);
                }
                String format = String.format(
                        string,
                        Arrays.copyOf(new Object[] { price }, 1));
                Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                textView.setText(format);
            }
            if (activity.pendingProductDetails != null) {
                ShopBinding shopBinding = activity.binding;
                if (shopBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // pendingProductDetails holds the 1000t product, so its price goes to the
                // 1000-ticket label.
                TextView textView = shopBinding.tickets1000PriceText;
                String string = activity.getString(R.string.setting_remove_ad_price_text);
                Intrinsics.checkNotNullExpressionValue(
                        string,
                        "getString(R.string.setting_remove_ad_price_text)");
                ProductDetails productDetails = activity.pendingProductDetails;
                Intrinsics.checkNotNull(productDetails);
                ProductDetails.OneTimePurchaseOfferDetails offerDetails = productDetails.getOneTimePurchaseOfferDetails();
                String price;
                if (offerDetails == null || (price = offerDetails.getFormattedPrice()) == null) {
                    price = activity.getString(R.string.loading);
                }
                String format = String.format(
                        string,
                        Arrays.copyOf(new Object[] { price }, 1));
                Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                textView.setText(format);
                // Both returns end a successful response; the code past the success block runs
                // only on a failed query.
                return;
            }
            return;
        }
        // A failed query only logs, so the ProductDetails fields keep any values set by an earlier
        // successful response.
        Log.d(activity.getString(R.string.log_tag), "SKU Query Failed");
    }
}
