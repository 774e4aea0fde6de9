package app.listeners;

import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;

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

/**
 * One click handler shared by several screens. The action picks the branch and also fixes which
 * activity subclass the stored activity must be.
 */
public final class ActivityClickListener4 implements View.OnClickListener {

    /**
     * 0 is CGQuiz, 1 QuizActivity, 2 SettingsActivity, 3 ShopActivity, and any other value
     * SignInActivity. A mismatched pairing fails with ClassCastException on the first click.
     */
    public final int action;

    public final AppCompatActivity activity;

    public ActivityClickListener4(AppCompatActivity appCompatActivity, int i) {
        this.action = i;
        this.activity = appCompatActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                CGQuiz cGQuiz = (CGQuiz) this.activity;
                f8.j_2.e(cGQuiz, "this$0");
                CGQuizBinding cGQuizBinding = cGQuiz.binding;
                // A null binding makes this branch end in throw null instead of returning; the
                // other branches follow the same pattern.
                if (cGQuizBinding != null) {
                    cGQuizBinding.backButton.startAnimation(AnimationUtils.loadAnimation(cGQuiz, R.anim.press));
                    cGQuiz.finish();
                    return;
                } else {
                    f8.j_2.j("binding");
                    throw null;
                }
            case 1:
                QuizActivity quizActivity = (QuizActivity) this.activity;
                f8.j_2.e(quizActivity, "this$0");
                OptionsAdapter optionsAdapter = quizActivity.adapter;
                if (optionsAdapter != null) {
                    // While the options adapter is locked, the click does nothing.
                    if (!optionsAdapter.locked) {
                        quizActivity.showNextQuestion();
                        return;
                    }
                    return;
                }
                f8.j_2.j("adapter");
                throw null;
            case 2:
                SettingsActivity settingsActivity = (SettingsActivity) this.activity;
                f8.j_2.e(settingsActivity, "this$0");
                SettingsBinding settingsBinding = settingsActivity.binding;
                if (settingsBinding != null) {
                    settingsBinding.languageButton.startAnimation(AnimationUtils.loadAnimation(settingsActivity, R.anim.press));
                    new LanguagePickerSheet().show(settingsActivity.getSupportFragmentManager(), "UILPBottomSheet");
                    return;
                }
                f8.j_2.j("binding");
                throw null;
            case 3:
                ShopActivity shopActivity = (ShopActivity) this.activity;
                f8.j_2.e(shopActivity, "this$0");
                ShopBinding shopBinding = shopActivity.binding;
                if (shopBinding != null) {
                    shopBinding.buyButton.startAnimation(AnimationUtils.loadAnimation(shopActivity, R.anim.press));
                    // Purchases whatever product is selected at the moment of the click.
                    shopActivity.purchase(shopActivity.selectedProduct);
                    return;
                }
                f8.j_2.j("binding");
                throw null;
            default:
                SignInActivity signInActivity = (SignInActivity) this.activity;
                f8.j_2.e(signInActivity, "this$0");
                SignInBinding signInBinding = signInActivity.binding;
                if (signInBinding != null) {
                    signInBinding.facebookButton.startAnimation(AnimationUtils.loadAnimation(signInActivity, R.anim.press));
                    SignInBinding signInBinding2 = signInActivity.binding;
                    if (signInBinding2 != null) {
                        // 0 is View.VISIBLE. The progress bar is shown before login starts, and
                        // nothing in this handler hides it again.
                        signInBinding2.progressBar.setVisibility(0);
                        com.facebook.login.x_2 loginManager = com.facebook.login.x_2.f.a();
                        com.facebook.internal.d callbackManager = signInActivity.callbackManager;
                        if (callbackManager != null) {
                            // Asks for public_profile, email and user_friends. A null
                            // callbackManager ends in throw null and leaves the progress bar
                            // visible.
                            loginManager.b(signInActivity, callbackManager, c4.a_2.C(new String[]{"public_profile", "email", "user_friends"}));
                            return;
                        } else {
                            f8.j_2.j("callbackManager");
                            throw null;
                        }
                    } else {
                        f8.j_2.j("binding");
                        throw null;
                    }
                } else {
                    f8.j_2.j("binding");
                    throw null;
                }
        }
    }
}
