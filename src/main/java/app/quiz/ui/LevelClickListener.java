package app.quiz.ui;

import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;

import quiz.spelling.util.QuizUtils;

import com.welvilia.quiz.spelling.LevelActivity;
import com.welvilia.quiz.spelling.R;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens LevelActivity for the subcategory at a fixed adapter position. pos must be a valid index
 * into ada.subcats.
 */
public final class LevelClickListener implements View.OnClickListener {
    public final SubCatAdapter.ProgressViewHolder holder;
    public final SubCatAdapter adapter;
    public final int position;

    public LevelClickListener(SubCatAdapter.ProgressViewHolder vh1, SubCatAdapter ada, int pos) {
        this.holder = vh1;
        this.adapter = ada;
        this.position = pos;
    }

    @Override
    public final void onClick(View view) {
        SubCatAdapter.ProgressViewHolder vh1 = this.holder;
        SubCatAdapter ada = this.adapter;
        int pos = this.position;

        Intrinsics.checkNotNullParameter(vh1, "$vh1");
        Intrinsics.checkNotNullParameter(ada, "this$0");
        vh1.cardView.startAnimation(AnimationUtils.loadAnimation(ada.context, R.anim.press));
        Intent intent = new Intent(ada.context, LevelActivity.class);
        intent.putExtra("fileName", ada.subcats.get(pos).getFile());
        intent.putExtra("gameID", ada.layoutType);
        intent.putExtra("catID", ada.subcats.get(pos).getCatId());
        // For layout type 1, the name from getStringByName is used as a format string with the
        // 1-based position, so pos 2 fills in 3. Other types use the name as is.
        if (ada.layoutType == 1) {
            String format = String.format(QuizUtils.getStringByName(ada.context, ada.subcats.get(pos).getCatName()), Arrays.copyOf(new Object[]{Integer.valueOf(pos + 1)}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
            intent.putExtra("catName", format);
        } else {
            intent.putExtra("catName", QuizUtils.getStringByName(ada.context, ada.subcats.get(pos).getCatName()));
        }
        ada.context.startActivity(intent);
    }
}
