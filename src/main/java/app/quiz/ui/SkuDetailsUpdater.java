/*
 * Handles the product details response on the settings screen. When it.a is 0, it searches the
 * list for the entry whose a() equals the in_app_product_id string. It stores that entry on the
 * activity, sets prodDetailLoaded, and writes its price into the remove-ad price text. Any other
 * it.a only logs a failure.
 */
package app.quiz.ui;

import android.util.Log;
import android.widget.TextView;

import com.android.billingclient.api.SkuDetails;
import com.welvilia.quiz.spelling.R;
import com.welvilia.quiz.spelling.SettingsActivity;

import java.util.Iterator;
import java.util.List;

public final class SkuDetailsUpdater {
  public final SettingsActivity activity;

  public SkuDetailsUpdater(SettingsActivity activity) {
    this.activity = activity;
  }

  public final void onSkuDetailsResponse(c.c.a.a.f_2 it, List skuDetailsList) {
    SkuDetails skuDetail;

    if (it.a == 0) {
      // Pick the details of the remove-ads product, if present.
      skuDetail = null;
      if (skuDetailsList != null) {
        Iterator iterator = skuDetailsList.iterator();
        while (iterator.hasNext()) {
          SkuDetails candidate = (SkuDetails) iterator.next();
          // The first match wins; a null list or no match leaves the activity's fields and the
          // price text unchanged.
          if (activity.getString(R.string.in_app_product_id).equals(candidate.a())) {
            skuDetail = candidate;
            break;
          }
        }
      }
      if (skuDetail != null) {
        activity.prodDetail = skuDetail;
        activity.prodDetailLoaded = true;
        Log.d(activity.getString(R.string.log_tag), "Price" + activity.prodDetail.b.optString("price"));
        TextView priceText = activity.binding.removeAdPriceText;
        String priceFormat = activity.getString(R.string.setting_remove_ad__price_text);
        priceText.setText(String.format(priceFormat, activity.prodDetail.b.optString("price")));
      }
    } else {
      Log.d(activity.getString(R.string.log_tag), "SKU Query Failed");
    }
  }
}
