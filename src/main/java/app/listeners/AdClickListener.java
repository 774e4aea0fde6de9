/*
 * Handles a tap on a list row for one of two adapters, chosen by mode: mode 0 treats the row as an
 * ad card in GameCardAdapter, and any other mode as a competition row in CompListAdapter. The
 * holder and adapter are cast to match the mode, so the pair passed in must fit it. Each branch
 * plays the press animation first. It then opens the ad's app or store page, or a competition
 * screen. The static helper writes a log line and then starts the activity.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.welvilia.quiz.spelling.CompDetailsNewActivity;
import com.welvilia.quiz.spelling.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.safedk.android.utils.Logger;

public final class AdClickListener implements View.OnClickListener {
    public final RecyclerView.ViewHolder holder;
    /**
     * Adapter position captured when the listener was made; in mode 0 it also counts the
     * sub-category rows that come before the ads.
     */
    public final int position;
    public final RecyclerView.Adapter<?> adapter;
    public final int mode;

    public AdClickListener(RecyclerView.ViewHolder holder, RecyclerView.Adapter<?> adapter, int position, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                // Ad rows follow the sub-category rows, so the ad index is position minus
                // subCats.length; with five sub-categories, position 7 reads ads entry 2.
                GameCardAdapter.AdViewHolder vh0 = (GameCardAdapter.AdViewHolder) holder;
                GameCardAdapter myAdapter = (GameCardAdapter) adapter;
                vh0.adImage.startAnimation(AnimationUtils
                        .loadAnimation(myAdapter.icontext, R.anim.press));
                // The analytics event records the ad's bundle id, or the text "null" when the id
                // is empty, so the parameter is never blank.
                Bundle bundle = new Bundle();
                bundle.putString("adId", "".equals(myAdapter.ads.get(position - myAdapter.subCats.length).getAppBundleId())?
                        "null":
                        myAdapter.ads.get(position - myAdapter.subCats.length).getAppBundleId());
                FirebaseAnalytics mFirebaseAnalytics;
                mFirebaseAnalytics = FirebaseAnalytics.getInstance(myAdapter.icontext);
                mFirebaseAnalytics.logEvent("ad_banner_clicked", bundle);
                // An ad with no usable package id (empty or the text "null") can only be opened
                // through its store URL.
                if ("".equals(myAdapter.ads.get(position - myAdapter.subCats.length).getAppBundleId()) ||
                        "null".equals(myAdapter.ads.get(position - myAdapter.subCats.length).getAppBundleId())) {
                    myAdapter.openStoreLink(myAdapter.ads.get(position - myAdapter.subCats.length).getAdUrl());
                }else {
                    // A package id is set: launch that app if the package manager gives a launch
                    // intent, and fall back to the store URL both when no launch intent exists and
                    // when starting it throws.
                    Intent launchIntent = myAdapter.icontext.getPackageManager()
                            .getLaunchIntentForPackage(myAdapter.ads.get(position - myAdapter.subCats.length).getAppBundleId());
                    if (launchIntent != null) {
                        try {
                            startActivityLogged(myAdapter.icontext, launchIntent);
                        } catch (Exception ignored) {
                            myAdapter.openStoreLink(myAdapter.ads.get(position - myAdapter.subCats.length).getAdUrl());
                        }
                    } else {
                        myAdapter.openStoreLink(myAdapter.ads.get(position - myAdapter.subCats.length).getAdUrl());
                    }
                }
                break;
            default:
                // Any mode other than 0 uses position directly as the index into compList.
                CompListAdapter.CompViewHolder holder1 = (CompListAdapter.CompViewHolder) holder;
                CompListAdapter myAdapter2 = (CompListAdapter) adapter;
                holder1.getMainBtn().startAnimation(AnimationUtils
                        .loadAnimation(myAdapter2.context, R.anim.press));
                // Only status 1 opens details; both id and version are passed on (the details
                // screen hands version to the quiz, which scores both versions).
                if (myAdapter2.compList.get(position).getStatus() == 1) {
                    Intent intent = new Intent(myAdapter2.context, CompDetailsNewActivity.class);
                    intent.putExtra("id", myAdapter2.compList.get(position).getId());
                    intent.putExtra("version", myAdapter2.compList.get(position).getVersion());
                    startActivityLogged(myAdapter2.context, intent);
                } else {
                    // Any other status only shows a coming-soon toast and opens nothing.
                    QuizUtilsKt.showToast(myAdapter2.context, Toast.LENGTH_SHORT,
                            myAdapter2.context.getString(R.string.coming_soon));
                }
                break;
        }
    }

    // Logs the call, then starts the activity unless the intent is null.
    public static void startActivityLogged(Context context, Intent intent) {
        // The log line is written before the null check, so it appears even when nothing is
        // started.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
