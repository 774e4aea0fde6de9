/*
 * Routes a click to one of five actions picked by an integer code: close a quiz screen, go to the
 * next question, open a language picker, start a purchase, or start a Facebook login. Each branch
 * casts the stored activity to the type its code expects, so a code paired with the wrong activity
 * fails with a ClassCastException on click. Every branch reads a late-set field (binding, adapter
 * or callbackManager) and throws an uninitialized-property exception if it is still null. The
 * listener must therefore only fire after the activity has set those fields.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.welvilia.quiz.spelling.CGQuiz;
import com.welvilia.quiz.spelling.QuizActivity;
import com.welvilia.quiz.spelling.R;
import com.welvilia.quiz.spelling.SettingsActivity;
import com.welvilia.quiz.spelling.ShopActivity;
import com.welvilia.quiz.spelling.SignInActivity;

import app.ui.binding.CGQuizBinding;
import app.ui.binding.SettingsBinding;
import app.ui.binding.ShopBinding;
import app.ui.binding.SignInBinding;

import java.util.Arrays;

public final class ActivityClickListener4 implements View.OnClickListener {

    /**
     * Picks the branch in onClick: 0 casts to CGQuiz, 1 to QuizActivity, 2 to SettingsActivity, 3
     * to ShopActivity, and any other value, for example 4 or -1, to SignInActivity.
     */
    public final int action;

    /**
     * Held as the common base type and cast in each branch, so one class can serve all five
     * screens.
     */
    public final AppCompatActivity activity;

    public ActivityClickListener4(AppCompatActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                CGQuiz cGQuiz = (CGQuiz) this.activity;
                Intrinsics.checkNotNullParameter(cGQuiz, "this$0");
                CGQuizBinding cGQuizBinding = cGQuiz.binding;
                if (cGQuizBinding != null) {
                    cGQuizBinding.exitBtn.startAnimation(AnimationUtils.loadAnimation(cGQuiz, R.anim.press));
                    cGQuiz.finish();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 1:
                QuizActivity quizActivity = (QuizActivity) this.activity;
                Intrinsics.checkNotNullParameter(quizActivity, "this$0");
                OptionsAdapter optionsAdapter = quizActivity.adapter;
                // A null adapter throws instead of skipping the click, so the question list must
                // be set up before the button can be pressed.
                if (optionsAdapter != null) {
                    // While the question still takes an answer, the click does nothing.
                    if (!optionsAdapter.isEnabled) {
                        quizActivity.showNextQuestion();
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            case 2:
                SettingsActivity settingsActivity = (SettingsActivity) this.activity;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                SettingsBinding settingsBinding = settingsActivity.binding;
                if (settingsBinding != null) {
                    settingsBinding.setuilanguagebtn.startAnimation(AnimationUtils.loadAnimation(settingsActivity, R.anim.press));
                    // Each click builds a new sheet instance and shows it under the tag
                    // "UILPBottomSheet" in the activity's support fragment manager.
                    new LanguagePickerSheet().show(settingsActivity.getSupportFragmentManager(), "UILPBottomSheet");
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 3:
                ShopActivity shopActivity = (ShopActivity) this.activity;
                Intrinsics.checkNotNullParameter(shopActivity, "this$0");
                ShopBinding shopBinding = shopActivity.binding;
                if (shopBinding != null) {
                    shopBinding.shopTicketCard2.startAnimation(AnimationUtils.loadAnimation(shopActivity, R.anim.press));
                    // Purchases the product of shop ticket card 2 as it is stored at the moment of the click.
                    shopActivity.launchBillingFlow(shopActivity.ticketPackProductDetails);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                // Every action value other than 0 to 3 ends up here, so any unexpected code starts
                // a Facebook login.
                SignInActivity signInActivity = (SignInActivity) this.activity;
                Intrinsics.checkNotNullParameter(signInActivity, "this$0");
                SignInBinding signInBinding = signInActivity.binding;
                if (signInBinding != null) {
                    signInBinding.facebookButton.startAnimation(AnimationUtils.loadAnimation(signInActivity, R.anim.press));
                    // binding is read again after the animation call, and this second read must
                    // also be non-null or the branch throws.
                    SignInBinding signInBinding2 = signInActivity.binding;
                    if (signInBinding2 != null) {
                        // The progress bar is shown before login starts, and nothing in this
                        // handler hides it again.
                        signInBinding2.progressBar.setVisibility(View.VISIBLE);
                        LoginManager loginManager = LoginManager.getInstance();
                        CallbackManager callbackManager = signInActivity.callbackManager;
                        if (callbackManager != null) {
                            // The login asks for three read permissions, and its result comes back
                            // through callbackManager, so that field must exist before this click
                            // or the branch throws.
                            loginManager.logInWithReadPermissions(signInActivity, callbackManager, Arrays.asList("public_profile", "email", "user_friends"));
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("callbackManager");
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
        }
    }
}
