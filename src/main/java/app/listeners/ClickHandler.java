/*
 * Handles clicks for several screens through one listener. kind picks the action, and first and
 * second hold the captured objects, which each branch casts back to the types it expects. Most
 * branches play a press animation on the clicked view, then start an activity, update preferences
 * or views, log an analytics event, show a bottom sheet or speak a word. Branches read the
 * activity's binding or other late-set properties and throw if those have not been set yet.
 * Activities are started through startContextActivity, which skips a null intent.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.core.content.res.ResourcesCompat;

import com.welvilia.quiz.spelling.AboutActivity;
import com.welvilia.quiz.spelling.CGPreWinActivity;
import com.welvilia.quiz.spelling.ClaimPrizeActivity;
import com.welvilia.quiz.spelling.CompGiveMainActivity;
import com.welvilia.quiz.spelling.MainActivity;
import com.welvilia.quiz.spelling.R;
import com.welvilia.quiz.spelling.ResultActivity;
import com.welvilia.quiz.spelling.WordOfTheDay;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.safedk.android.utils.Logger;
import app.ui.binding.AboutBinding;
import app.ui.binding.ItemInputBinding;
import app.ui.binding.ListScreenBinding;
import app.ui.binding.GridScreenBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.collections.CollectionsKt;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

/**
 * Shared click listener; {@code kind} selects which screen's action is performed.
 */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Kinds 0, 1, 2, 4 and 5 have their own branch; every other
     * value runs the word-speaking default.
     */
    public final int kind;
    /**
     * first and second are cast per branch: an analytics instance in kind 0 but a string in kind
     * 5, for example. Their types must match the kind passed.
     */
    public final Object first;
    public final Object second;

    public ClickHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Logs a fixed marker line and then starts the activity. The marker is logged even when intent
     * is null and nothing is started.
     */
    public static void startContextActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            // Invite button: logs invitation_sent with from=about, animates the invite view, and
            // shares the invite text plus the share link through a chooser.
            case 0:
                {
                    FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics) this.first;
                    AboutActivity activity = (AboutActivity) this.second;
                    Intrinsics.checkNotNullParameter(firebaseAnalytics, "$firebaseAnalytics");
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "about");
                    firebaseAnalytics.logEvent("invitation_sent", bundle);
                    AboutBinding binding = activity.binding;
                    // Throws if binding was never assigned, such as when a click arrives before
                    // the activity has set up its views.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.invite.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    String string = activity.getString(R.string.invite_msg);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.invite_msg)");
                    // The message is the invite text, a space, then the link, so an invite text
                    // with several lines keeps its line breaks.
                    String text = string + " " + activity.getString(R.string.share_link);
                    Intrinsics.checkNotNullParameter(text, "<this>");
                    // Strip the common leading whitespace from the lines of the message
                    List lines = StringsKt.lines(text);
                    // Blank lines are left out of the indent measurement, so an empty line between
                    // paragraphs cannot force the minimum down to 0.
                    ArrayList nonBlankLines = new ArrayList<>();
                    Iterator iterator = lines.iterator();
                    while (iterator.hasNext()) {
                        Object line = iterator.next();
                        if (!StringsKt.isBlank((String) line)) {
                            nonBlankLines.add(line);
                        }
                    }
                    ArrayList indents = new ArrayList<>(nonBlankLines.size());
                    // A line's indent is the index of its first non-whitespace character; the
                    // length fallback after the loop covers a line that has none.
                    for (String line : (ArrayList<String>) nonBlankLines) {
                        int length = line.length();
                        int index = 0;
                        while (true) {
                            if (index >= length) {
                                index = -1;
                                break;
                            }
                            if (!CharsKt.isWhitespace(line.charAt(index))) {
                                break;
                            }
                            index++;
                        }
                        if (index == -1) {
                            index = line.length();
                        }
                        indents.add(Integer.valueOf(index));
                    }
                    Iterator indentIterator = indents.iterator();
                    Comparable minimum;
                    // Finds the smallest indent. With lines "  a" and "    b" the indents are 2
                    // and 4, so 2 characters are cut from each line, giving "a" and "  b".
                    if (!indentIterator.hasNext()) {
                        minimum = null;
                    } else {
                        minimum = (Comparable) indentIterator.next();
                        while (indentIterator.hasNext()) {
                            Comparable candidate = (Comparable) indentIterator.next();
                            if (minimum.compareTo(candidate) > 0) {
                                minimum = candidate;
                            }
                        }
                    }
                    Integer minimumIndent = (Integer) minimum;
                    int indent;
                    // When there are no non-blank lines, minimum stays null and the indent falls
                    // back to 0, so nothing is cut.
                    if (minimumIndent != null) {
                        indent = minimumIndent;
                    } else {
                        indent = 0;
                    }
                    int length = text.length();
                    // The builder is sized to the untrimmed text length, which is an upper bound
                    // because lines only lose characters.
                    int capacity = lines.size() * 0 + length;
                    int lastIndex = lines.size() - 1;
                    ArrayList trimmedLines = new ArrayList<>();
                    Iterator lineIterator = lines.iterator();
                    int index = 0;
                    while (lineIterator.hasNext()) {
                        Object next = lineIterator.next();
                        int nextIndex = index + 1;
                        // index only goes negative if the counter overflows past Integer.MAX_VALUE
                        // lines.
                        if (index < 0) {
                            throw new ArithmeticException("Index overflow has happened.");
                        }
                        String line = (String) next;
                        String trimmed;
                        // A blank first or last line is dropped. Blank lines elsewhere are kept
                        // but cut like the rest.
                        if (index != 0 && index != lastIndex || !StringsKt.isBlank(line)) {
                            Intrinsics.checkNotNullParameter(line, "<this>");
                            if ((indent >= 0 ? 1 : 0) == 0) {
                                String message = "Requested character count " + indent + " is less than zero.";
                                throw new IllegalArgumentException(message.toString());
                            }
                            int cut = line.length();
                            // The cut is capped at the line's length, so a short blank line inside
                            // the text becomes empty instead of making substring throw.
                            if (indent <= cut) {
                                cut = indent;
                            }
                            String rest = line.substring(cut);
                            Intrinsics.checkNotNullExpressionValue(rest, "this as java.lang.String).substring(startIndex)");
                            trimmed = rest;
                        } else {
                            trimmed = null;
                        }
                        if (trimmed != null) {
                            trimmedLines.add(trimmed);
                        }
                        index = nextIndex;
                    }
                    StringBuilder builder = new StringBuilder(capacity);
                    // Joins the kept lines with "\n", with no prefix, suffix or limit.
                    CollectionsKt.joinTo(trimmedLines, builder, "\n", "", "", -1, "...", null);
                    String message = builder.toString();
                    Intrinsics.checkNotNullExpressionValue(message, "mapIndexedNotNull { inde\u2026\"\\n\")\n        .toString()");
                    intent.putExtra("android.intent.extra.TEXT", message);
                    startContextActivity(activity, Intent.createChooser(intent, "Send to Friend"));
                    return;
                }
            // Selects the GPlay option: animates its card, records "GPlay" in the captured ref,
            // then highlights the card and changes the input hint to ask for an email.
            case 1:
                {
                    ClaimPrizeActivity activity = (ClaimPrizeActivity) this.first;
                    Ref.ObjectRef selectedOption = (Ref.ObjectRef) this.second;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intrinsics.checkNotNullParameter(selectedOption, "$selectedOption");
                    ItemInputBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.gplayCard.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
                    selectedOption.element = "GPlay";
                    // resetOptions runs before this card is recolored, so the highlight below is
                    // applied after whatever resetOptions changes.
                    activity.resetOptions();
                    // binding is read and null-checked again before each use instead of reusing
                    // the first read.
                    ItemInputBinding binding1 = activity.binding;
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding1.gplayCard.setCardBackgroundColor(ResourcesCompat.getColor(activity.getResources(), R.color.dtd5, null));
                    ItemInputBinding binding2 = activity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding2.gplayText.setTextColor(ResourcesCompat.getColor(activity.getResources(), R.color.white, null));
                    ItemInputBinding binding3 = activity.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding3.inputField.setHint("Enter Email Id");
                    return;
                }
            // Opens CGPreWinActivity with the captured type string as the "type" extra. A null
            // type is passed through without a check.
            case 2:
                {
                    CompGiveMainActivity activity = (CompGiveMainActivity) this.first;
                    String type = (String) this.second;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    ListScreenBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.compPreWinner.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
                    Intent intent = new Intent(activity, CGPreWinActivity.class);
                    intent.putExtra("type", type);
                    startContextActivity(activity, intent);
                    return;
                }
            // Rate button: logs rating_clicked with from=main, records that a review was done,
            // unlocks the "Rate" achievement and opens the review link.
            case 4:
                {
                    MainActivity activity = (MainActivity) this.first;
                    SharedPreferences.Editor editor = (SharedPreferences.Editor) this.second;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    GridScreenBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.rateButton.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "main");
                    FirebaseAnalytics firebaseAnalytics = activity.firebaseAnalytics;
                    // Throws if the activity's analytics property was never set. This happens
                    // before any preference is written.
                    if (firebaseAnalytics == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                        throw null;
                    }
                    firebaseAnalytics.logEvent("rating_clicked", bundle);
                    String string = activity.getString(R.string.review_link);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.review_link)");
                    // The review-done flag is saved before the link opens, so it is set whether or
                    // not a review is actually left.
                    editor.putBoolean(activity.getString(R.string.pref_review_done), true);
                    editor.apply();
                    QuizUtilsKt.unlockAchievement(activity, "Rate");
                    startContextActivity(activity,
                            new Intent("android.intent.action.VIEW", Uri.parse(string)));
                    return;
                }
            // Shows the result detail sheet with the captured data as its "data" argument. Null
            // data only logs a debug message and shows nothing.
            case 5:
                {
                    String data = (String) this.first;
                    ResultActivity activity = (ResultActivity) this.second;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    if (data != null) {
                        ResultDetailSheet sheet = new ResultDetailSheet();
                        Bundle bundle = new Bundle();
                        bundle.putString("data", data);
                        sheet.setArguments(bundle);
                        // The sheet is added under the fragment tag "DQRBottomSheet".
                        sheet.show(activity.getSupportFragmentManager(), "DQRBottomSheet");
                    } else {
                        Log.d(activity.getString(R.string.log_tag), "result Data not available!");
                    }
                    return;
                }
            // Speaks the word of the day unless the sheet is in word-only mode.
            default:
                {
                    WordOfTheDayBottomSheet dialog = (WordOfTheDayBottomSheet) this.first;
                    WordOfTheDay data = (WordOfTheDay) this.second;
                    Intrinsics.checkNotNullParameter(dialog, "this$0");
                    Intrinsics.checkNotNullParameter(data, "$data");
                    if (!dialog.showWordOnly) {
                        // API 21 and later use the four-argument speak with null params and a null
                        // utterance id; older versions use the three-argument form.
                        if (Build.VERSION.SDK_INT >= 21) {
                            TextToSpeech tts = dialog.tts;
                            // Throws, naming mTTS, if the sheet's tts field was never assigned.
                            if (tts == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mTTS");
                                throw null;
                            }
                            tts.speak(data.getWord(), TextToSpeech.QUEUE_FLUSH, null, null);
                        } else {
                            TextToSpeech tts = dialog.tts;
                            if (tts == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mTTS");
                                throw null;
                            }
                            // QUEUE_FLUSH: the word replaces anything still being spoken.
                            tts.speak(data.getWord(), TextToSpeech.QUEUE_FLUSH, null);
                        }
                    }
                    return;
                }
        }
    }
}
