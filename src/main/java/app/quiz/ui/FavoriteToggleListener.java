/*
 * Toggles whether the QuizActivity's current favWord is saved as a favourite when its image is
 * tapped. The activity's favWordSaved flag picks removal or addition. QuizUtils makes the stored
 * change, and only when it reports success are the in-memory favWordList and the flag updated. The
 * image shows the outcome: fact_fav_done means saved, fact_fav_add means not saved. When favWord
 * is null, only the press animation runs.
 */
package app.quiz.ui;

import android.view.View;
import android.view.animation.AnimationUtils;

import app.quiz.binding.QuizBinding;
import quiz.spelling.util.QuizUtils;

import com.welvilia.quiz.spelling.FavWordList;
import com.welvilia.quiz.spelling.QuizActivity;
import com.welvilia.quiz.spelling.R;

import kotlin.jvm.internal.Intrinsics;

public final class FavoriteToggleListener implements View.OnClickListener {
    public final QuizActivity activity;

    public FavoriteToggleListener(QuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        QuizBinding quizBinding = activity.binding;
        if (quizBinding != null) {
            quizBinding.image.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
            if (activity.favWord != null) {
                if (activity.favWordSaved) {
                    // Removal here is keyed by the word text, while the list removal below uses
                    // the favWord object itself.
                    if (QuizUtils.removeFavWord(activity, activity.favWord.getWord())) {
                        FavWordList favWordList = activity.favWordList;
                        if (favWordList != null) {
                            // favWordList mirrors the saved words in memory and changes only after
                            // the stored change succeeds.
                            favWordList.getWords().remove(activity.favWord);
                            QuizBinding quizBinding2 = activity.binding;
                            if (quizBinding2 != null) {
                                quizBinding2.image.setImageResource(R.drawable.fact_fav_add);
                                activity.favWordSaved = false;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("favWordList");
                        }
                    } else {
                        // Removal failed, so the word counts as still saved: the saved icon is
                        // shown again and favWordSaved stays true.
                        QuizBinding quizBinding3 = activity.binding;
                        if (quizBinding3 != null) {
                            quizBinding3.image.setImageResource(R.drawable.fact_fav_done);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        }
                    }
                } else if (QuizUtils.addFavWord(activity, activity.favWord)) {
                    FavWordList favWordList = activity.favWordList;
                    if (favWordList != null) {
                        favWordList.getWords().add(activity.favWord);
                        QuizBinding quizBinding4 = activity.binding;
                        if (quizBinding4 != null) {
                            quizBinding4.image.setImageResource(R.drawable.fact_fav_done);
                            activity.favWordSaved = true;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("favWordList");
                    }
                } else {
                    // Adding failed, so the not-saved icon is shown and favWordSaved stays false.
                    QuizBinding quizBinding5 = activity.binding;
                    if (quizBinding5 != null) {
                        quizBinding5.image.setImageResource(R.drawable.fact_fav_add);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
    }
}
