package app.quiz.ui;

import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;

import quiz.spelling.util.QuizUtils;

import com.welvilia.quiz.spelling.LevelActivity;
import com.welvilia.quiz.spelling.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens LevelActivity for the subcategory at a fixed adapter position. position must be a valid
 * index into adapter.subcats.
 */
public final class LevelClickListener implements View.OnClickListener {
    public final SubCatAdapter.ProgressViewHolder holder;
    public final SubCatAdapter adapter;
    public final int position;

    public LevelClickListener(SubCatAdapter.ProgressViewHolder holder, SubCatAdapter adapter, int position) {
        this.holder = holder;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(holder, "$vh1");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        holder.cardView.startAnimation(AnimationUtils.loadAnimation(adapter.context, R.anim.press));
        Intent intent = new Intent(adapter.context, LevelActivity.class);
        intent.putExtra("fileName", adapter.subcats.get(position).getFile());
        intent.putExtra("gameID", adapter.layoutType);
        intent.putExtra("catID", adapter.subcats.get(position).getCatId());
        // For layout type 1, the name from getStringByName is used as a format string with the
        // 1-based position, so position 2 fills in 3. Other types use the name as is.
        if (adapter.layoutType == 1) {
            String format = String.format(QuizUtils.getStringByName(adapter.context, adapter.subcats.get(position).getCatName()), position + 1);
            intent.putExtra("catName", format);
        } else {
            intent.putExtra("catName", QuizUtils.getStringByName(adapter.context, adapter.subcats.get(position).getCatName()));
        }
        adapter.context.startActivity(intent);
    }
}
