/*
 * Routes taps from many screens through one listener class: kind picks the action, and target is
 * the object it acts on, cast to the type that action needs. Several actions play the press
 * animation on the tapped view and then navigate, whether to a link, the shop, the daily quiz or
 * the language picker. Others dismiss the retry card, speak a word, page back through facts or
 * start the VIP purchase. A target of the wrong type for its kind throws ClassCastException at the
 * cast.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.cardview.widget.CardView;
import androidx.viewpager2.widget.ViewPager2;

import com.welvilia.quiz.spelling.AboutActivity;
import com.welvilia.quiz.spelling.CompDetailsNewActivity;
import com.welvilia.quiz.spelling.CompGiveMainActivity;
import com.welvilia.quiz.spelling.DailyQuizActivity;
import com.welvilia.quiz.spelling.FactsActivity;
import com.welvilia.quiz.spelling.FavWordsActivity;
import com.welvilia.quiz.spelling.QuizActivity;
import com.welvilia.quiz.spelling.R;
import com.welvilia.quiz.spelling.ShopActivity;
import com.welvilia.quiz.spelling.SignInActivity;
import com.welvilia.quiz.spelling.SubCategoryActivity;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.safedk.android.utils.Logger;

import app.ui.binding.AboutBinding;
import app.ui.binding.FactsBinding;
import app.ui.binding.PartCardBinding;
import app.ui.binding.ScoreScreenBinding;
import app.ui.binding.ShopBinding;
import app.ui.binding.SignInBinding;
import kotlin.jvm.internal.Intrinsics;

public final class NavigationClickListener implements View.OnClickListener {

    /**
     * Fixed per instance, so each listener performs one action.
     */
    public final int kind;
    /**
     * Owner of the tapped view; the type it must have depends on kind, as the casts in onClick
     * show.
     */
    public final Object target;

    public NavigationClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Kinds: 0 About link, 1 retry card, 2 shop from competitions, 3 daily quiz, 4 speak the
        // favourite word, 5 facts back, 6 shop from favourites, 7 VIP purchase, 8 language picker,
        // 9 shop from subcategories; any other value does nothing.
        switch (kind) {
            case 0:
                // Each case casts target first; that cast is the only check that the listener was
                // attached to the right screen.
                AboutActivity activity = (AboutActivity) target;
                AboutBinding aboutBinding = activity.binding;
                if (aboutBinding == null) {
                    // binding is late-initialised; when it is unset the helper throws
                    // UninitializedPropertyAccessException, so the throw null after it never runs.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    Animation animation = AnimationUtils.loadAnimation(activity, R.anim.press);
                    aboutBinding.more.startAnimation(animation);
                    String moreLink = activity.getString(R.string.more_link);
                    // ACTION_VIEW with a parsed URI lets the system pick an app that can show the
                    // link from R.string.more_link.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(moreLink));
                    startActivityLogged(activity, intent);
                    return;
                }
            case 1:
                CompDetailsNewActivity compDetailsActivity = (CompDetailsNewActivity) target;
                PartCardBinding retryCardBinding = compDetailsActivity.retryCardBinding;
                if (retryCardBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("retryCardBinding");
                    throw null;
                } else {
                    Animation animation2 = AnimationUtils.loadAnimation(compDetailsActivity, R.anim.press);
                    // The press animation runs on the retry card's root view, while the inner
                    // partCard is what gets dismissed.
                    retryCardBinding.root.startAnimation(animation2);
                    PartCardBinding retryCardBinding2 = compDetailsActivity.retryCardBinding;
                    if (retryCardBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("retryCardBinding");
                        throw null;
                    } else {
                        CardView partCard = retryCardBinding2.partCard;
                        compDetailsActivity.dismissCard(partCard, 5, true);
                        return;
                    }
                }

            case 2:
                CompGiveMainActivity compGiveMainActivity = (CompGiveMainActivity) target;
                // Kinds 2, 6 and 9 differ only in the cast, each opening the shop from its own
                // screen.
                startActivityLogged(compGiveMainActivity, new Intent(compGiveMainActivity, ShopActivity.class));
                return;
            case 3:
                DailyQuizActivity dailyQuizActivity = (DailyQuizActivity) target;
                ScoreScreenBinding dailyBinding = dailyQuizActivity.binding;
                if (dailyBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    Animation animation2 = AnimationUtils.loadAnimation(dailyQuizActivity, R.anim.press);
                    dailyBinding.startCard.startAnimation(animation2);
                    // The quiz intent is built first but started only when a calendar date is
                    // selected; with no selection the tap just plays the animation.
                    Intent intent = new Intent(dailyQuizActivity, QuizActivity.class);
                    dailyBinding = dailyQuizActivity.binding;
                    if (dailyBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        // getSelectedDate returns null when no date is selected in the calendar.
                        CalendarDay day = dailyBinding.calendarView.getSelectedDate();
                        if (day != null) {
                            // The selected date travels as separate day, month and year extras,
                            // with gameID fixed at 0.
                            intent.putExtra("day", day.getDay());
                            intent.putExtra("gameID", 0);
                            intent.putExtra("month", day.getMonth());
                            intent.putExtra("year", day.getYear());
                            startActivityLogged(dailyQuizActivity, intent);
                            return;
                        }

                        return;
                    }
                }
            case 4:
                FavWordSheet sheet = (FavWordSheet) target;
                // In plainMode the tap is ignored; otherwise the sheet's word is spoken through
                // its TextToSpeech.
                if (!sheet.plainMode) {
                    // API 21 and later use the four-argument speak.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // An unset engine throws UninitializedPropertyAccessException under the
                        // name mTTS.
                        TextToSpeech tts = sheet.tts;
                        if (tts == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mTTS");
                            throw null;
                        } else {
                            // QUEUE_FLUSH drops any utterance still queued or playing, so repeated
                            // taps restart the word instead of stacking it.
                            tts.speak(sheet.word, TextToSpeech.QUEUE_FLUSH, null, null);
                        }
                    } else {
                        TextToSpeech legacyTts = sheet.tts;
                        if (legacyTts == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mTTS");
                            throw null;
                        } else {
                            legacyTts.speak(sheet.word, TextToSpeech.QUEUE_FLUSH, null);
                            return;
                        }
                    }
                }

                return;
            case 5:
                FactsActivity factsActivity = (FactsActivity) target;
                FactsBinding binding2 = factsActivity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    // Paging back happens only past the first fact: at item 3 the pager moves to
                    // 2, while at item 0 the tap does nothing, not even the animation.
                    if (binding2.cardStackView.getCurrentItem() > 0) {
                        FactsBinding factsBinding = factsActivity.binding;
                        if (factsBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        Animation animation3 = AnimationUtils.loadAnimation(factsActivity, R.anim.press);
                        factsBinding.prevBtn.startAnimation(animation3);
                        factsBinding = factsActivity.binding;
                        if (factsBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        ViewPager2 pager = factsBinding.cardStackView;
                        // ViewPager2's one-argument setCurrentItem scrolls smoothly to the page.
                        pager.setCurrentItem(pager.getCurrentItem() - 1);
                    }

                    return;
                }
            case 6:
                FavWordsActivity favWordsActivity = (FavWordsActivity) target;
                startActivityLogged(favWordsActivity, new Intent(favWordsActivity, ShopActivity.class));
                return;
            case 7:
                ShopActivity activity9 = (ShopActivity) target;
                ShopBinding binding5 = activity9.binding;
                // A missing binding throws before any purchase starts.
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    Animation animation5 = AnimationUtils.loadAnimation(activity9, R.anim.press);
                    binding5.vipCard.startAnimation(animation5);
                    // The activity's stored vipProductDetails are passed on as they are, with no
                    // check here.
                    activity9.launchBillingFlow(activity9.vipProductDetails);
                    return;
                }
            case 8:
                SignInActivity signInActivity = (SignInActivity) target;
                SignInBinding binding = signInActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    // After the press animation, the language picker sheet opens under the
                    // UILPBottomSheet tag that LanguageSelectListener also uses.
                    Animation animation10 = AnimationUtils.loadAnimation(signInActivity, R.anim.press);
                    binding.signInButton.startAnimation(animation10);
                    (new LanguagePickerSheet()).show(signInActivity.getSupportFragmentManager(), "UILPBottomSheet");
                    return;
                }
            case 9:
                SubCategoryActivity subCategoryActivity = (SubCategoryActivity) target;
                startActivityLogged(subCategoryActivity, new Intent(subCategoryActivity, ShopActivity.class));
                return;

        }
    }

    /** Logs the call, then starts the activity unless the intent is null. */
    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
