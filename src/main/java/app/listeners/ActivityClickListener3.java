/*
 * Handles a click for one of several screens, choosing the screen by an integer action fixed at
 * construction. The stored activity is cast to the type that action expects, so the constructor
 * pair must match or the cast throws ClassCastException. Most actions do one thing: open the shop,
 * refresh, hide a card, start a purchase or show a bottom sheet. Action 1 steps a quiz forward one
 * question at a time. On the last question it settles the score, posts it and shows results either
 * at once or through an interstitial ad. Screen launches go through startActivityLogged, which
 * logs and then starts the intent.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CGQuizBinding;
import app.ui.binding.SignInBinding;
import app.ui.binding.ShopBinding;

import com.welvilia.quiz.spelling.CGPreWinActivity;
import com.welvilia.quiz.spelling.CGQuiz;
import com.welvilia.quiz.spelling.CategoryActivity;
import com.welvilia.quiz.spelling.DailyQuizActivity;
import com.welvilia.quiz.spelling.MainActivity;
import com.welvilia.quiz.spelling.QuizActivity;
import com.welvilia.quiz.spelling.R;
import com.welvilia.quiz.spelling.SettingsActivity;
import com.welvilia.quiz.spelling.ShopActivity;
import com.welvilia.quiz.spelling.SignInActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.safedk.android.utils.Logger;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityClickListener3 implements View.OnClickListener {
    /**
     * Values 0 to 7 map to specific screens in onClick, and any other value falls to the sign-in
     * branch, so an unexpected value is treated as a SignInActivity click.
     */
    public final int action;
    /**
     * Kept as the common base type and cast per action; the listener holds a strong reference to
     * it for as long as a view holds the listener.
     */
    public final AppCompatActivity activity;

    public ActivityClickListener3(AppCompatActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // The cast comes first, so a mismatched activity fails here with
                // ClassCastException before any view is touched.
                CGPreWinActivity cGPreWinActivity = (CGPreWinActivity) activity;
                // Throws at once if the activity field is null, so later calls never run on a null
                // receiver; every case repeats this check.
                Intrinsics.checkNotNullParameter(cGPreWinActivity, "this$0");
                Intent intent = new Intent(cGPreWinActivity, ShopActivity.class);
                // The shop is opened on top of the pre-win screen, which is not finished here.
                startActivityLogged(cGPreWinActivity, intent);
                return;
            case 1:
                CGQuiz cGQuiz = (CGQuiz) activity;
                Intrinsics.checkNotNullParameter(cGQuiz, "this$0");
                CGQuizBinding cGQuizBinding = cGQuiz.binding;
                if (cGQuizBinding != null) {
                    // The press animation starts before the enabled check, so it plays even when
                    // the click is then ignored.
                    cGQuizBinding.nextBtn.startAnimation(AnimationUtils.loadAnimation(cGQuiz, R.anim.press));
                    OptionAdapter optionAdapter = cGQuiz.adapter;
                    if (optionAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    } else if (!optionAdapter.enabled) {
                        int currentIndex = cGQuiz.questionIndex;
                        // Not yet on the last question: with totalQuestions 10 and index 3 this
                        // branch re-enables the options and moves to index 4, while index 9 takes
                        // the else branch and finishes the quiz.
                        if (currentIndex < cGQuiz.totalQuestions - 1) {
                            optionAdapter.enabled = true;
                            cGQuiz.questionIndex = currentIndex + 1;
                            CGQuizBinding cGQuizBinding2 = cGQuiz.binding;
                            if (cGQuizBinding2 != null) {
                                // The label is one-based, so the new index currentIndex + 1 is
                                // shown as currentIndex + 2; moving from index 3 to 4 displays 5.
                                cGQuizBinding2.questionNumber.setText(String.valueOf(currentIndex + 2));
                                // When the question just reached is the last one, the Next card
                                // gets the finish label and a new colour, and the next press takes
                                // the finishing branch.
                                if (cGQuiz.questionIndex == cGQuiz.totalQuestions - 1) {
                                    CGQuizBinding cGQuizBinding3 = cGQuiz.binding;
                                    if (cGQuizBinding3 != null) {
                                        cGQuizBinding3.nextLabel.setText(cGQuiz.getString(R.string.finish_btn));
                                        CGQuizBinding cGQuizBinding4 = cGQuiz.binding;
                                        if (cGQuizBinding4 != null) {
                                            cGQuizBinding4.nextBtn.setCardBackgroundColor(ResourcesCompat.getColor(cGQuiz.getResources(), R.color.dtd7, null));
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                }
                                OptionAdapter optionAdapter2 = cGQuiz.adapter;
                                if (optionAdapter2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                    throw null;
                                }
                                // The adapter holds its own copy of the index, so it is updated
                                // before notifyDataSetChanged rebinds the option rows for the new
                                // question.
                                optionAdapter2.questionIndex = cGQuiz.questionIndex;
                                CGQuizBinding cGQuizBinding5 = cGQuiz.binding;
                                if (cGQuizBinding5 != null) {
                                    // The Next card stays hidden until it is shown again elsewhere.
                                    cGQuizBinding5.nextBtn.setVisibility(View.GONE);
                                    RecyclerView.Adapter adapter = cGQuiz.adapter;
                                    if (adapter != null) {
                                        adapter.notifyDataSetChanged();
                                        // Per-question timer state starts over: the sound flag,
                                        // progress drawable, progress stage and timer points are
                                        // all reset before the countdown restarts.
                                        cGQuiz.timerSoundStarted = false;
                                        CGQuizBinding cGQuizBinding6 = cGQuiz.binding;
                                        if (cGQuizBinding6 != null) {
                                            cGQuizBinding6.progressBar.setProgressDrawable(ContextCompat.getDrawable(cGQuiz.getApplicationContext(), R.drawable.progress));
                                            cGQuiz.progressStage = 0;
                                            cGQuiz.timerPoints = 0;
                                            // While the quiz is exiting no countdown is started,
                                            // though the question has already advanced.
                                            if (!cGQuiz.exiting) {
                                                // startTime comes from elapsedRealtime, which
                                                // wall-clock changes do not affect, and is taken
                                                // just before the countdown starts so elapsed time
                                                // is measured from the same moment.
                                                cGQuiz.startTime = SystemClock.elapsedRealtime();
                                                CountDownTimer countDownTimer = cGQuiz.scoreCounter;
                                                if (countDownTimer != null) {
                                                    countDownTimer.start();
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("scoreCounter");
                                                    throw null;
                                                }
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            // Last question answered: each levelSeeds entry equal to the current
                            // score raises it by one, in list order. With score 5 and levelSeeds
                            // [5, 6] the score becomes 6 and then 7. With [6, 5] only the second
                            // entry matches, and the score ends at 6.
                            Iterator<Integer> it = cGQuiz.levelSeeds.iterator();
                            while (it.hasNext()) {
                                int intValue = it.next().intValue();
                                if (cGQuiz.score == intValue) {
                                    cGQuiz.score++;
                                }
                            }
                            int finalScore = cGQuiz.score;
                            // A score above highScore is posted with its value; otherwise
                            // retryPostScore is called with only the phase and competition id.
                            if (finalScore > cGQuiz.highScore) {
                                QuizUtilsKt.postScore(cGQuiz, cGQuiz.phase, finalScore, cGQuiz.compId);
                            } else {
                                QuizUtilsKt.retryPostScore(cGQuiz, cGQuiz.phase, cGQuiz.compId);
                            }
                            // If the ad-removed preference is set (it defaults to false when
                            // absent), results show at once and no interstitial is involved.
                            if (cGQuiz.getSharedPreferences(cGQuiz.getString(R.string.pref_file), Context.MODE_PRIVATE).getBoolean(cGQuiz.getString(R.string.pref_ad_removed), false)) {
                                cGQuiz.showResult();
                                return;
                            }
                            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(cGQuiz);
                            Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(this)");
                            // A loaded interstitial gets a callback holding the quiz and the
                            // analytics instance and is then shown; showResult is not called on
                            // this path.
                            InterstitialAd interstitialAd = AdState.interstitialAdResults;
                            if (interstitialAd != null) {
                                interstitialAd.setFullScreenContentCallback(new InterstitialAdCallback(cGQuiz, firebaseAnalytics));
                                // The shared field is read again before show; if it has become
                                // null, the method returns without showing an ad or results.
                                InterstitialAd interstitialAd2 = AdState.interstitialAdResults;
                                if (interstitialAd2 != null) {
                                    interstitialAd2.show(cGQuiz);
                                    return;
                                }
                                return;
                            }
                            // No ad is ready: the shared slot is cleared, a new load is requested
                            // with argument 7, and results are shown without waiting for that
                            // load.
                            AdState.interstitialAdResults = null;
                            QuizUtilsKt.loadInterstitialAd(cGQuiz, 7);
                            cGQuiz.showResult();
                            return;
                        }
                    }
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 2:
                CategoryActivity categoryActivity = (CategoryActivity) activity;
                Intrinsics.checkNotNullParameter(categoryActivity, "this$0");
                // These three cases each hand the click straight to one method on their screen,
                // with no animation or state of their own.
                categoryActivity.hideReviewCard();
                return;
            case 3:
                DailyQuizActivity dailyQuizActivity = (DailyQuizActivity) activity;
                Intrinsics.checkNotNullParameter(dailyQuizActivity, "this$0");
                Intent intent2 = new Intent(dailyQuizActivity, ShopActivity.class);
                startActivityLogged(dailyQuizActivity, intent2);
                return;
            case 4:
                MainActivity newMainActivity = (MainActivity) activity;
                Intrinsics.checkNotNullParameter(newMainActivity, "this$0");
                newMainActivity.refresh();
                return;
            case 5:
                QuizActivity quizActivity = (QuizActivity) activity;
                Intrinsics.checkNotNullParameter(quizActivity, "this$0");
                quizActivity.hideDoubleTicketCard();
                return;
            case 6:
                SettingsActivity settingsActivity = (SettingsActivity) activity;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                settingsActivity.hideContactCard();
                return;
            case 7:
                ShopActivity shopActivity = (ShopActivity) activity;
                Intrinsics.checkNotNullParameter(shopActivity, "this$0");
                ShopBinding shopBinding = shopActivity.binding;
                if (shopBinding != null) {
                    // The press animation is started and the billing flow launched right after
                    // with the shop's stored ticket product details; the flow does not wait for
                    // the animation.
                    shopBinding.shopTicketCard1.startAnimation(AnimationUtils.loadAnimation(shopActivity, R.anim.press));
                    shopActivity.launchBillingFlow(shopActivity.ticketProductDetails);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                // Catch-all for every action outside 0 to 7, so any such value must come with a
                // SignInActivity.
                SignInActivity signInActivity = (SignInActivity) activity;
                Intrinsics.checkNotNullParameter(signInActivity, "this$0");
                SignInBinding signInBinding = signInActivity.binding;
                if (signInBinding != null) {
                    signInBinding.signInButton.startAnimation(AnimationUtils.loadAnimation(signInActivity, R.anim.press));
                    // Shows a new language preference sheet on the activity's fragment manager
                    // under the tag LPBottomSheet, so each press creates a fresh sheet.
                    new LanguagePrefSheet().show(signInActivity.getSupportFragmentManager(), "LPBottomSheet");
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }

    /**
     * Used by actions 0 and 3: logs a fixed debug message, then starts the intent from the given
     * context. A null intent is logged but not started, though both callers here always pass a new
     * Intent.
     */
    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
