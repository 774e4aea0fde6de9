/*
 * Handles a tap on an ad banner in the game list. It plays the press animation, logs an
 * ad_banner_clicked analytics event, then opens the advertised app. If that fails, it falls back
 * to the adapter's openStore with the ad URL. The ad is looked up in the adapter's adData at
 * position minus the number of game items, so ads sit after the games in the list.
 */
package app.quiz.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.welvilia.quiz.spelling.R;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class AdBannerClickListener implements View.OnClickListener {
  public final GameListAdapter.AdViewHolder holder;
  public final GameListAdapter adapter;
  /**
   * Adapter position of the row: with 5 games, position 7 maps to adData index 2.
   */
  public final int position;

  public AdBannerClickListener(GameListAdapter.AdViewHolder holder, GameListAdapter adapter, int position) {
    this.holder = holder;
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public final void onClick(View v) {
    holder.adImage.startAnimation(AnimationUtils.loadAnimation(adapter.context, R.anim.press));
    Bundle params = new Bundle();

    // An empty bundle id is logged as the string "null", the same value the launch branch below
    // treats as having no app to open.
    params.putString("adId",
        "".equals(adapter.adData.get(position - adapter.gameData.length).getAppBundleId())
            ? "null" : adapter.adData.get(position - adapter.gameData.length).getAppBundleId());
    FirebaseAnalytics.getInstance(adapter.context)
        .logEvent("ad_banner_clicked", params);

    // Open the advertised app if it is installed, otherwise fall back to its ad URL.
    if (!"".equals(adapter.adData.get(position - adapter.gameData.length).getAppBundleId())
        && !"null".equals(adapter.adData.get(position - adapter.gameData.length).getAppBundleId())) {

      Intent app = adapter.context.getPackageManager()
          .getLaunchIntentForPackage(
              adapter.adData.get(position - adapter.gameData.length).getAppBundleId());
      if (app != null) {
        try {
          adapter.context.startActivity(app);
        } catch (Exception e) {
          adapter.openStore(adapter.adData.get(position - adapter.gameData.length).getAdUrl());
        }
      } else {
        adapter.openStore(adapter.adData.get(position - adapter.gameData.length).getAdUrl());
      }
    } else {
      adapter.openStore(adapter.adData.get(position - adapter.gameData.length).getAdUrl());
    }
  }
}
