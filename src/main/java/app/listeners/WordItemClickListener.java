/*
 * One click listener serves two list adapters, chosen by mode. Mode 0 treats holder and adapter as
 * a favourite-word list and opens a bottom sheet with the word, definition and example at
 * position, wired to an adapter refresher on dismiss. Every other mode treats them as a
 * sub-category list and opens LevelActivity with that item's file, category id, the adapter's own
 * mode and a display name. The casts require each mode to be paired with the matching holder and
 * adapter types, or a ClassCastException is thrown.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvilia.quiz.spelling.LevelActivity;
import com.welvilia.quiz.spelling.R;
import com.safedk.android.utils.Logger;


import kotlin.jvm.internal.Intrinsics;

public final class WordItemClickListener implements View.OnClickListener {
    public final int mode;
    public final RecyclerView.ViewHolder holder;
    public final RecyclerView.Adapter adapter;
    /**
     * Fixed when the listener is built, so it indexes the list as it stood then.
     */
    public final int position;

    public WordItemClickListener(RecyclerView.ViewHolder holder, RecyclerView.Adapter adapter, int position, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // Only mode 0 takes this branch; every other value, negative ones included, falls
                // to default.
                FavWordAdapter.FavWordViewHolder favWordViewHolder = (FavWordAdapter.FavWordViewHolder) holder;
                FavWordAdapter favWordAdapter = (FavWordAdapter) adapter;
                Intrinsics.checkNotNullParameter(favWordViewHolder, "$holder");
                Intrinsics.checkNotNullParameter(favWordAdapter, "this$0");
                favWordViewHolder.cardView.startAnimation(AnimationUtils.loadAnimation(favWordAdapter.context, R.anim.press));

                // Items are read from filteredWords, so position must follow that list's order.
                String word = favWordAdapter.filteredWords.get(position).getWord();
                String definition = favWordAdapter.filteredWords.get(position).getDefinition();
                String example = favWordAdapter.filteredWords.get(position).getExample();
                FavWordSheet favWordSheet = new FavWordSheet();
                Bundle bundle = new Bundle();
                bundle.putString("word", word);
                bundle.putString("definition", definition);
                bundle.putString("example", example);
                favWordSheet.setArguments(bundle);

                // The refresher wraps this adapter and is handed to the sheet as its dismiss
                // listener.
                favWordSheet.dismissListener = new FavoritesAdapterRefresher(favWordAdapter);

                FragmentManager supportFragmentManager = favWordAdapter.context.getSupportFragmentManager();
                // FWBottomSheet is the fragment tag the sheet is shown under.
                favWordSheet.show(supportFragmentManager, "FWBottomSheet");

                return;
            default:
                SubCatAdapter.SubCatViewHolder viewHolder = (SubCatAdapter.SubCatViewHolder) holder;
                SubCatAdapter listAdapter = (SubCatAdapter) adapter;

                Intrinsics.checkNotNullParameter(viewHolder, "$vh1");
                Intrinsics.checkNotNullParameter(listAdapter, "this$0");
                viewHolder.cardView.startAnimation(AnimationUtils.loadAnimation(listAdapter.context, R.anim.press));

                Intent intent = new Intent(listAdapter.context, LevelActivity.class);
                intent.putExtra("fileName", listAdapter.subCats.get(position).getFile());
                // gameID carries the adapter's mode field, not this listener's mode.
                intent.putExtra("gameID", listAdapter.mode);
                intent.putExtra("catID", listAdapter.subCats.get(position).getCatId());
                if (listAdapter.mode == 1) {
                    // In adapter mode 1 the looked-up string is used as a format pattern and
                    // filled with a 1-based index, e.g. the item at position 2 fills it with 3.
                    String format = String.format(QuizUtilsKt.getStringByName(listAdapter.context, listAdapter.subCats.get(position).getCatName()), position + 1);
                    Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                    intent.putExtra("catName", format);
                } else {
                    // Other adapter modes pass the looked-up string unformatted.
                    intent.putExtra("catName", QuizUtilsKt.getStringByName(listAdapter.context, listAdapter.subCats.get(position).getCatName()));
                }
                startActivityWithLog(listAdapter.context, intent);
                return;
        }
    }

    /**
     * Logs a fixed SafeDK debug line on every call, then starts the activity; a null intent is
     * logged but never started.
     */
    public static void startActivityWithLog(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
