/*
 * Handles a tap on the claim form's submit button. Unless the activity is already marked
 * submitted, it plays a press animation and checks that a payment option was chosen. It then
 * checks that the contact text is non-blank and passes QuizUtilsKt.isValidContact, shaking the
 * offending view and stopping at the first failure. When every check passes it hides the keyboard
 * and posts the option, the contact text, cgId, type and the signed-in Firebase user's uid through
 * a Volley queue. The option is read from the Ref.ObjectRef holder at click time, so whatever was
 * last written into its element is what gets sent.
 */
package app.listeners;

import kotlin.text.StringsKt;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.welvilia.quiz.spelling.ClaimPrizeActivity;
import com.welvilia.quiz.spelling.R;

import app.ui.binding.ItemInputBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ClaimSubmitClickListener implements View.OnClickListener {
    public final ClaimPrizeActivity activity;
    /**
     * Mutable holder read on each click; an element equal to "" counts as no option chosen, and
     * any other value is cast to String and sent.
     */
    public final Ref.ObjectRef selectedOption;
    public final String cgId;
    public final String type;

    public ClaimSubmitClickListener(ClaimPrizeActivity activity, Ref.ObjectRef selectedOption, String cgId, String type) {
        this.activity = activity;
        this.selectedOption = selectedOption;
        this.cgId = cgId;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(selectedOption, "$selectedOption");
        Intrinsics.checkNotNullParameter(cgId, "$cgId");
        Intrinsics.checkNotNullParameter(type, "$type");
        // Once activity.isSubmitted is true the whole click is ignored, with no animation or
        // feedback.
        if (!activity.isSubmitted) {
            ItemInputBinding itemInputBinding = activity.binding;
            if (itemInputBinding != null) {
                itemInputBinding.submitButton.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
                // No option chosen: only the options row shakes and the click ends before the
                // input field is even read.
                if ("".equals(selectedOption.element)) {
                    ItemInputBinding itemInputBinding2 = activity.binding;
                    if (itemInputBinding2 != null) {
                        itemInputBinding2.optionsLayout.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.shake));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ItemInputBinding itemInputBinding3 = activity.binding;
                if (itemInputBinding3 != null) {
                    CharSequence text = itemInputBinding3.inputField.getText();
                    // The isBlank test already covers the zero-length case, so whitespace-only
                    // input such as "   " shakes the field just as empty input does.
                    if (text == null || StringsKt.isBlank(text) || text.length() == 0) {
                        ItemInputBinding itemInputBinding4 = activity.binding;
                        if (itemInputBinding4 != null) {
                            itemInputBinding4.inputField.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.shake));
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else if (!QuizUtilsKt.isValidContact(text.toString())) {
                        ItemInputBinding itemInputBinding5 = activity.binding;
                        if (itemInputBinding5 != null) {
                            itemInputBinding5.inputField.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.shake));
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        QuizUtilsKt.hideKeyboard(activity);
                        String paymentOption = (String) selectedOption.element;
                        String contactDetail = text.toString();
                        // With no signed-in user, or a null uid, the method returns silently after
                        // hiding the keyboard; nothing is sent and no message appears.
                        com.google.firebase.auth.FirebaseUser user = com.google.firebase.auth.FirebaseAuth.getInstance().getCurrentUser();
                        if (user != null) {
                            String userToken = user.getUid();
                            if (userToken != null) {
                                RequestQueue queue = QuizUtilsKt.requestQueue(activity);
                                Intrinsics.checkNotNullExpressionValue(queue, "newRequestQueue(this)");
                                // Clearing the queue's cache here, together with
                                // setShouldCache(false) below, keeps each submission from being
                                // answered by a stored response.
                                queue.getCache().clear();
                                String url = activity.getString(R.string.api_post_claim_form);
                                Intrinsics.checkNotNullExpressionValue(url, "getString(R.string.api_post_claim_form)");

                                ResponseCallbacks responseListener = new ResponseCallbacks(activity, 1);

                                // Every Volley error, whatever its cause, shows the same short
                                // something_wrong toast; the error object is not inspected.
                                com.android.volley.Response.ErrorListener errorListener = error -> QuizUtilsKt.showToast(activity, Toast.LENGTH_SHORT, activity.getString(R.string.something_wrong));

                                // Argument order matters here: url, uid, cgId, type, payment
                                // option, contact text, then the success and error listeners.
                                Request<String> claimRequest = new FavoriteSyncRequest(url, userToken, cgId, type, paymentOption, contactDetail, responseListener, errorListener);
                                claimRequest.setShouldCache(false);
                                queue.add(claimRequest);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
