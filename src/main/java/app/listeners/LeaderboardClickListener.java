/*
 * Opens the leaderboard for one competition row. A tap animates the row's main button, then builds
 * an intent for LeaderboardActivity holding the row's id, status and version, the adapter's list
 * type and the end-date text, and starts it from the adapter's context. dateText is a shared
 * reference, so the date sent is whatever it holds at tap time.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.welvilia.quiz.spelling.LeaderboardActivity;
import com.welvilia.quiz.spelling.R;
import com.safedk.android.utils.Logger;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class LeaderboardClickListener implements View.OnClickListener {
    public final WinnerListAdapter.WinnerViewHolder holder;
    public final WinnerListAdapter adapter;
    /**
     * Row index fixed when the listener is made; if compList has since shrunk below it, each get
     * throws IndexOutOfBoundsException.
     */
    public final int position;
    public final Ref.ObjectRef dateText;

    public LeaderboardClickListener(WinnerListAdapter.WinnerViewHolder holder, WinnerListAdapter adapter, int position, Ref.ObjectRef dateText) {
        this.holder = holder;
        this.adapter = adapter;
        this.position = position;
        this.dateText = dateText;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(holder, "$holder");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(dateText, "$dateText");

        holder.getMainBtn().startAnimation(AnimationUtils.loadAnimation(adapter.context, R.anim.press));
        Intent intent = new Intent(adapter.context, LeaderboardActivity.class);
        intent.putExtra("compId", adapter.compList.get(position).getId());
        intent.putExtra("status", adapter.compList.get(position).getStatus());
        intent.putExtra("endDate", (String) dateText.element);
        intent.putExtra("type", adapter.listType);
        intent.putExtra("version", adapter.compList.get(position).getVersion());
        startActivitySafely(adapter.context, intent);
    }
    /**
     * Logs a fixed line, then starts the activity only when the intent is non-null. onClick always
     * passes a fresh intent, so the null branch never runs from there.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
        } else {
            context.startActivity(intent);
        }
    }

}
