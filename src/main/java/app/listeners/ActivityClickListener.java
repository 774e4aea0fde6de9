/*
 * Routes taps from several screens to screen-specific work: opening the shop, starting a timed
 * quiz round, sharing a fact card as an image, marking player one ready, toggling a favourite
 * word, showing the contact card, launching a purchase flow and continuing as a guest. Each
 * instance holds one target screen and one action number, both fixed at construction. onClick
 * switches on the number, casts the target and reads and writes that screen's public fields
 * directly, so the screen must have set its binding and related fields before the first tap. Shop
 * and share screens are opened through startActivitySafely, which skips a null intent.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;

import com.welvilia.quiz.spelling.AboutActivity;
import com.welvilia.quiz.spelling.CGQuiz;
import com.welvilia.quiz.spelling.FactsActivity;
import com.welvilia.quiz.spelling.FavWord;
import com.welvilia.quiz.spelling.FavWordList;
import com.welvilia.quiz.spelling.LeaderboardActivity;
import com.welvilia.quiz.spelling.OffMultiQuizActivity;
import com.welvilia.quiz.spelling.QuizActivity;
import com.welvilia.quiz.spelling.R;
import com.welvilia.quiz.spelling.SettingsActivity;
import com.welvilia.quiz.spelling.ShopActivity;
import com.welvilia.quiz.spelling.SignInActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.safedk.android.utils.Logger;

import app.ui.binding.CGQuizBinding;
import app.ui.binding.ContactCardBinding;
import app.ui.binding.FactsBinding;
import app.ui.binding.OffMultiQuizBinding;
import app.ui.binding.QuizActivityBinding;
import app.ui.binding.SettingsBinding;
import app.ui.binding.ShopBinding;
import app.ui.binding.SignInBinding;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shared click handler for several screens. `action` picks the branch and `target` must be the
 * type that branch casts to; a mismatch only fails, with ClassCastException, on the first click.
 * Values 0 to 8 each have a branch; any other value does nothing.
 */
public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Chooses the onClick branch; it is final, so a listener never changes branch after it is
     * built.
     */
    public final int action;
    /**
     * The screen that the chosen branch acts on; it is held as Object and cast only inside
     * onClick.
     */
    public final Object target;

    /**
     * Stores both values without checks; neither the range of action nor the type of target is
     * validated here.
     */
    public ActivityClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    /**
     * The View argument is never read, so the same listener attached to several views behaves the
     * same on each.
     */
    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Action 0 opens the shop from the about screen, with no animation and no state
                // change.
                AboutActivity aboutActivity = (AboutActivity) this.target;
                Intrinsics.checkNotNullParameter(aboutActivity, "this$0");
                Intent intent = new Intent(aboutActivity, ShopActivity.class);
                startActivitySafely(aboutActivity, intent);
                return;
            case 1:
                CGQuiz cGQuiz = (CGQuiz) this.target;
                Intrinsics.checkNotNullParameter(cGQuiz, "this$0");
                // Each binding read below repeats this check because the field is read again each
                // time; an unset binding throws UninitializedPropertyAccessException rather than a
                // NullPointerException.
                CGQuizBinding cGQuizBinding = cGQuiz.binding;
                if (cGQuizBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The press animation is only visual; it is started first and does not delay the
                // layout changes that follow.
                cGQuizBinding.startBtn.startAnimation(AnimationUtils.loadAnimation(cGQuiz, R.anim.press));
                CGQuizBinding cGQuizBinding2 = cGQuiz.binding;
                if (cGQuizBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // GONE, so the intro no longer takes layout space.
                cGQuizBinding2.introLayout.setVisibility(View.GONE);
                // Top gravity pins the content to the top once the intro is gone.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.TOP;
                CGQuizBinding cGQuizBinding3 = cGQuiz.binding;
                if (cGQuizBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The new params replace any margins or other settings the quiz view had, leaving
                // only full width, wrap-content height and top gravity.
                cGQuizBinding3.quizView.setLayoutParams(layoutParams);
                CGQuizBinding cGQuizBinding4 = cGQuiz.binding;
                if (cGQuizBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                cGQuizBinding4.quizCard.setVisibility(View.VISIBLE);
                CGQuizBinding cGQuizBinding5 = cGQuiz.binding;
                if (cGQuizBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The bar gets the progress drawable again at each start, loaded through the
                // application context.
                cGQuizBinding5.progressBar.setProgressDrawable(ContextCompat.getDrawable(cGQuiz.getApplicationContext(), R.drawable.progress));
                // Round state is reset here. Stage goes back to 0, and the start time comes from
                // elapsedRealtime, which counts from boot and ignores wall-clock changes, so a
                // later difference against it measures real elapsed time.
                cGQuiz.progressStage = 0;
                cGQuiz.startTime = SystemClock.elapsedRealtime();
                cGQuiz.quizActive = true;
                // The counter must exist before the first tap. If it does not, the round flags
                // above are already set when the exception is thrown.
                CountDownTimer countDownTimer = cGQuiz.scoreCounter;
                if (countDownTimer != null) {
                    countDownTimer.start();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("scoreCounter");
                    throw null;
                }
            case 2:
                // Action 2 renders the visible fact card to a PNG and offers it to other apps
                // through a share chooser.
                FactsActivity factsActivity = (FactsActivity) this.target;
                Intrinsics.checkNotNullParameter(factsActivity, "this$0");
                FactsBinding factsBinding = factsActivity.binding;
                if (factsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                factsBinding.shareBtn.startAnimation(AnimationUtils.loadAnimation(factsActivity, R.anim.press));
                try {
                    // The name is whole seconds since the epoch. For example, 1234567890 ms
                    // becomes 1234567, giving 1234567.png.
                    String valueOf = String.valueOf(System.currentTimeMillis() / 1000);
                    File file = new File(factsActivity.getFilesDir(), "factimages");
                    // listFiles returns null when the folder does not exist yet, as on the first
                    // share, and the loop is then skipped. Otherwise every earlier image is
                    // deleted, so the folder holds only the file written by this share.
                    File[] listFiles = file.listFiles();
                    if (listFiles != null) {
                        for (File file2 : listFiles) {
                            file2.delete();
                        }
                    }
                    // The folder is created after the clean-up so the output stream below has
                    // somewhere to write; mkdirs does nothing when the folder already exists.
                    file.mkdirs();
                    FileOutputStream fileOutputStream = new FileOutputStream(file + "/" + valueOf + ".png");
                    FactsBinding factsBinding2 = factsActivity.binding;
                    if (factsBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View cardStackView = factsBinding2.cardStackView;
                    Intrinsics.checkNotNullExpressionValue(cardStackView, "binding.cardStackView");
                    // The card must already be laid out, because createBitmap rejects a zero width
                    // or height with IllegalArgumentException. That exception is not an
                    // IOException, so the handler below does not catch it.
                    Bitmap createBitmap = Bitmap.createBitmap(cardStackView.getWidth(), cardStackView.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(createBitmap);
                    // The background is painted first so transparent parts of the card show it.
                    // Without a background the image is filled with opaque white, so the PNG has no
                    // transparent areas.
                    Drawable background = cardStackView.getBackground();
                    if (background != null) {
                        background.draw(canvas);
                    } else {
                        canvas.drawColor(Color.WHITE);
                    }
                    // View.draw paints the card and its children into the bitmap from the view's
                    // own top-left corner, not from its position on screen.
                    cardStackView.draw(canvas);
                    Intrinsics.checkNotNullExpressionValue(createBitmap, "returnedBitmap");
                    // PNG is lossless, so the quality value of 100 has no effect. The stream is
                    // closed right after so the file is complete before its URI is shared.
                    createBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.close();
                    // The URI points to the same folder and name just written. The authority
                    // string must match a provider the app declares, or getUriForFile throws
                    // IllegalArgumentException.
                    Uri uri = FileProvider.getUriForFile(factsActivity, "com.welvilia.quiz.spelling.fileprovider", new File(file, valueOf + ".png"));
                    if (uri != null) {
                        Intent intent2 = new Intent();
                        intent2.setAction("android.intent.action.SEND");
                        // The read grant lets the chosen app read the content URI without the file being
                        // public.
                        intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // The MIME type is asked from the provider for the .png name, so receiving
                        // apps see an image type.
                        intent2.setDataAndType(uri, factsActivity.getContentResolver().getType(uri));
                        intent2.putExtra("android.intent.extra.STREAM", uri);
                        // Wrapping the intent in a chooser shows the app picker on every share
                        // instead of using a saved default.
                        Intent createChooser = Intent.createChooser(intent2, "Choose an app");
                        startActivitySafely(factsActivity, createChooser);
                    }
                    // The event is logged once the file is written, even when no URI was produced.
                    // An IOException earlier skips both the share and the event.
                    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(factsActivity);
                    Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(this)");
                    firebaseAnalytics.logEvent("fact_shared", null);
                } catch (IOException e) {
                    // On an I/O failure only the trace is printed, so the tap shows nothing beyond
                    // the press animation.
                    e.printStackTrace();
                }
                return;
            case 3:
                // Action 3 opens the shop from the leaderboard, the same way as action 0.
                LeaderboardActivity leaderboardActivity = (LeaderboardActivity) this.target;
                Intrinsics.checkNotNullParameter(leaderboardActivity, "this$0");
                startActivitySafely(leaderboardActivity, new Intent(leaderboardActivity, ShopActivity.class));
                return;
            case 4:
                OffMultiQuizActivity offMultiQuizActivity = (OffMultiQuizActivity) this.target;
                Intrinsics.checkNotNullParameter(offMultiQuizActivity, "this$0");
                // Action 4 marks player one ready. The branch runs only while isRoundActive is
                // false, so repeated taps are ignored until that flag is cleared.
                if (!offMultiQuizActivity.isRoundActive) {
                    OffMultiQuizBinding offMultiQuizBinding = offMultiQuizActivity.binding;
                    if (offMultiQuizBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    offMultiQuizBinding.readyBtnP1.startAnimation(AnimationUtils.loadAnimation(offMultiQuizActivity, R.anim.press));
                    OffMultiQuizBinding offMultiQuizBinding2 = offMultiQuizActivity.binding;
                    if (offMultiQuizBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    offMultiQuizBinding2.readyBtnP1.setCardBackgroundColor(ResourcesCompat.getColor(offMultiQuizActivity.getResources(), R.color.dtd5, null));
                    // The flag is set before the labels change and before the delayed task is
                    // posted, so a second tap during the one-second wait fails the guard above.
                    offMultiQuizActivity.isRoundActive = true;
                    OffMultiQuizBinding offMultiQuizBinding3 = offMultiQuizActivity.binding;
                    if (offMultiQuizBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    offMultiQuizBinding3.readyBtnTextP1.setText("Ready ✔");
                    // isTimerRunning chooses the outcome. When it is true, both players' labels
                    // read "Let's Start!" and a task is posted. When it is false, only player
                    // one's label changes, to the waiting message.
                    if (offMultiQuizActivity.isTimerRunning) {
                        OffMultiQuizBinding offMultiQuizBinding4 = offMultiQuizActivity.binding;
                        if (offMultiQuizBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        offMultiQuizBinding4.readyTextP1.setText("Let's Start!");
                        OffMultiQuizBinding offMultiQuizBinding5 = offMultiQuizActivity.binding;
                        if (offMultiQuizBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        offMultiQuizBinding5.readyTextP2.setText("Let's Start!");
                        // The task runs on the main thread 1000 ms later, and the handler keeps a
                        // reference to the activity until then.
                        new Handler(Looper.getMainLooper()).postDelayed(new OffMultiQuizTaskRunnable(offMultiQuizActivity, 0), 1000);
                    } else {
                        OffMultiQuizBinding offMultiQuizBinding6 = offMultiQuizActivity.binding;
                        if (offMultiQuizBinding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        offMultiQuizBinding6.readyTextP1.setText("Waiting for the Opponent...");
                    }
                }
                return;
            case 5:
                // Action 5 toggles the current quiz word in the favourites. With no pending word,
                // the tap only plays the press animation.
                QuizActivity quizActivity = (QuizActivity) this.target;
                Intrinsics.checkNotNullParameter(quizActivity, "this$0");
                QuizActivityBinding quizActivityBinding = quizActivity.binding;
                if (quizActivityBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                quizActivityBinding.quizFavBtn.startAnimation(AnimationUtils.loadAnimation(quizActivity, R.anim.press));
                FavWord favWord = quizActivity.pendingFavWord;
                if (favWord != null) {
                    if (quizActivity.isFavorite) {
                        // The stored favourites are changed first. The in-memory list, the icon
                        // and isFavorite change only when the store call reports success.
                        if (QuizUtilsKt.removeFavWord(quizActivity, favWord.getWord())) {
                            FavWordList favWordList = quizActivity.favWordList;
                            if (favWordList == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("favWordList");
                                throw null;
                            }
                            // List.remove drops the first element equal to the pending word by
                            // equals, and leaves the list unchanged if none matches.
                            favWordList.getWords().remove(quizActivity.pendingFavWord);
                            QuizActivityBinding quizActivityBinding2 = quizActivity.binding;
                            if (quizActivityBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            quizActivityBinding2.quizFavBtn.setImageResource(R.drawable.fact_fav_add);
                            quizActivity.isFavorite = false;
                        } else {
                            QuizActivityBinding quizActivityBinding3 = quizActivity.binding;
                            if (quizActivityBinding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // A failed removal leaves the word a favourite. The icon goes back to
                            // the done state and isFavorite stays true.
                            quizActivityBinding3.quizFavBtn.setImageResource(R.drawable.fact_fav_done);
                        }
                    } else if (QuizUtilsKt.addFavWord(quizActivity, favWord)) {
                        FavWordList favWordList2 = quizActivity.favWordList;
                        if (favWordList2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("favWordList");
                            throw null;
                        }
                        favWordList2.getWords().add(quizActivity.pendingFavWord);
                        QuizActivityBinding quizActivityBinding4 = quizActivity.binding;
                        if (quizActivityBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        quizActivityBinding4.quizFavBtn.setImageResource(R.drawable.fact_fav_done);
                        quizActivity.isFavorite = true;
                    } else {
                        QuizActivityBinding quizActivityBinding5 = quizActivity.binding;
                        if (quizActivityBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // A failed add keeps the add icon and leaves isFavorite false, so the next
                        // tap tries to add again.
                        quizActivityBinding5.quizFavBtn.setImageResource(R.drawable.fact_fav_add);
                    }
                }
                return;
            case 6:
                // Action 6 shows the contact card over the settings screen. While the card is
                // visible, further taps do nothing beyond the press animation.
                SettingsActivity settingsActivity = (SettingsActivity) this.target;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                SettingsBinding settingsBinding = settingsActivity.binding;
                if (settingsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                settingsBinding.setContactBtn.startAnimation(AnimationUtils.loadAnimation(settingsActivity, R.anim.press));
                if (!settingsActivity.isContactCardVisible) {
                    // The stub is inflated only on the first opening and its binding is kept,
                    // because a ViewStub can be inflated only once. Later openings reuse the same
                    // card.
                    if (settingsActivity.contactCardBinding == null) {
                        SettingsBinding settingsBinding2 = settingsActivity.binding;
                        if (settingsBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        settingsActivity.contactCardBinding = ContactCardBinding.bind(settingsBinding2.contactCardStub.inflate());
                    }
                    // The contact value read here is the one saved by the competition details contact
                    // card.
                    SharedPreferences sharedPreferences = settingsActivity.getSharedPreferences(settingsActivity.getString(R.string.pref_file), Context.MODE_PRIVATE);
                    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(get…g(R.string.pref_file), 0)");
                    // The default of "" means no saved contact. Only a non-empty value is copied
                    // in, so an empty saved value leaves whatever text the field already held.
                    String string = sharedPreferences.getString(settingsActivity.getString(R.string.pref_user_contact), "");
                    if (!"".equals(string)) {
                        ContactCardBinding contactCardBinding = settingsActivity.contactCardBinding;
                        if (contactCardBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("contactCardBinding");
                            throw null;
                        }
                        contactCardBinding.contactInput.setText(string);
                    }
                    // The visible flag is set before the card is shown, so the guard above blocks
                    // another opening from here.
                    settingsActivity.isContactCardVisible = true;
                    SettingsBinding settingsBinding3 = settingsActivity.binding;
                    if (settingsBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    settingsBinding3.darkBG.setVisibility(View.VISIBLE);
                    ContactCardBinding contactCardBinding2 = settingsActivity.contactCardBinding;
                    if (contactCardBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("contactCardBinding");
                        throw null;
                    }
                    contactCardBinding2.contactCard.setVisibility(View.VISIBLE);
                    ContactCardBinding contactCardBinding3 = settingsActivity.contactCardBinding;
                    if (contactCardBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("contactCardBinding");
                        throw null;
                    }
                    contactCardBinding3.contactCard.startAnimation(AnimationUtils.loadAnimation(settingsActivity, R.anim.zoomin));
                    ContactCardBinding contactCardBinding4 = settingsActivity.contactCardBinding;
                    if (contactCardBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("contactCardBinding");
                        throw null;
                    }
                    // Both listeners are set again on every opening, replacing the earlier ones.
                    // The save listener gets the same preferences object read above.
                    contactCardBinding4.closeButton.setOnClickListener(new ContactCardClickListener(settingsActivity, 1));
                    ContactCardBinding contactCardBinding5 = settingsActivity.contactCardBinding;
                    if (contactCardBinding5 != null) {
                        contactCardBinding5.saveButton.setOnClickListener(new DialogClickListener(settingsActivity, sharedPreferences, 2));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("contactCardBinding");
                        throw null;
                    }
                }
                return;
            case 7:
                // Action 7 passes whatever restoreProductDetails holds at tap time to
                // launchBillingFlow, after animating the third ticket card.
                ShopActivity shopActivity = (ShopActivity) this.target;
                Intrinsics.checkNotNullParameter(shopActivity, "this$0");
                ShopBinding shopBinding = shopActivity.binding;
                if (shopBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                shopBinding.shopTicketCard3.startAnimation(AnimationUtils.loadAnimation(shopActivity, R.anim.press));
                shopActivity.launchBillingFlow(shopActivity.restoreProductDetails);
                return;
            case 8:
                // Action 8 shows progress, stores the guest flag and moves on to the main screen.
                SignInActivity signInActivity = (SignInActivity) this.target;
                Intrinsics.checkNotNullParameter(signInActivity, "this$0");
                SignInBinding signInBinding = signInActivity.binding;
                if (signInBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                signInBinding.guestButton.startAnimation(AnimationUtils.loadAnimation(signInActivity, R.anim.press));
                SignInBinding signInBinding2 = signInActivity.binding;
                if (signInBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                signInBinding2.progressBar.setVisibility(View.VISIBLE);
                SharedPreferences sharedPreferences2 = signInActivity.getSharedPreferences(signInActivity.getString(R.string.pref_file), Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences2.edit();
                // apply writes to disk in the background, but the in-memory preferences hold true
                // at once. Reads of the same file right after this therefore see the guest flag.
                edit.putBoolean(signInActivity.getString(R.string.pref_is_guest), true);
                edit.apply();
                // The main screen is opened only after the flag has been stored.
                QuizUtilsKt.openMainActivity(signInActivity);
                return;

        }
    }

    // Logs the call, then starts the activity unless the intent is null.
    public static void startActivitySafely(Context context, Intent intent) {
        // The log line is written before the null check, so it appears even when nothing is
        // started.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        // startActivity throws ActivityNotFoundException when no activity matches the intent, and
        // no caller in this class catches that exception.
        context.startActivity(intent);
    }
}
