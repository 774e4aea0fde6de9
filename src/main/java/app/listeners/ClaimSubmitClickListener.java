package app.listeners;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.welvilia.quiz.spelling.ClaimPrizeActivity;
import com.welvilia.quiz.spelling.R;

import app.ui.binding.ItemInputBinding;
import f8.j_2;
import f8.q_2;

public final class ClaimSubmitClickListener implements View.OnClickListener {
    public final ClaimPrizeActivity activity;
    public final q_2 selectedOption;
    public final String cgId;
    public final String type;

    public ClaimSubmitClickListener(ClaimPrizeActivity activity, q_2 selectedOption, String cgId, String type) {
        this.activity = activity;
        this.selectedOption = selectedOption;
        this.cgId = cgId;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        ClaimPrizeActivity activity = this.activity;
        q_2 selectedOption = this.selectedOption;
        String cgId = this.cgId;
        String type = this.type;
        int defaultState = ClaimPrizeActivity.DEFAULT_STATE;
        j_2.e(activity, "this$0");
        j_2.e(selectedOption, "$selectedOption");
        j_2.e(cgId, "$cgId");
        j_2.e(type, "$type");
        if (!activity.isSubmitting) {
            ItemInputBinding itemInputBinding = activity.binding;
            if (itemInputBinding != null) {
                itemInputBinding.submitButton.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
                if (j_2.a(selectedOption.c, "")) {
                    ItemInputBinding itemInputBinding2 = activity.binding;
                    if (itemInputBinding2 != null) {
                        itemInputBinding2.optionsLayout.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.shake));
                        return;
                    }
                    j_2.j("binding");
                    throw null;
                }
                ItemInputBinding itemInputBinding3 = activity.binding;
                if (itemInputBinding3 != null) {
                    CharSequence text = itemInputBinding3.contactInput.getText();
                    if (text == null || m8.i_2.D(text) || text.length() == 0) {
                        ItemInputBinding itemInputBinding4 = activity.binding;
                        if (itemInputBinding4 != null) {
                            itemInputBinding4.contactInput.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.shake));
                            return;
                        }
                        j_2.j("binding");
                        throw null;
                    } else if (!AppUtils.isValidContact(text.toString())) {
                        ItemInputBinding itemInputBinding5 = activity.binding;
                        if (itemInputBinding5 != null) {
                            itemInputBinding5.contactInput.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.shake));
                            return;
                        }
                        j_2.j("binding");
                        throw null;
                    } else {
                        AppUtils.hideKeyboard(activity);
                        String paymentOption = (String) selectedOption.c;
                        String contactDetail = text.toString();
                        f4.f_2 user = com.bumptech.glide.manager.g_2.i().f;
                        if (user != null) {
                            String userToken = com.welvilia.quiz.spelling.R();
                            if (userToken != null) {
                                RequestQueue queue = Volley.newRequestQueue(activity);
                                j_2.d(queue, "newRequestQueue(this)");
                                queue.getCache().clear();
                                String url = activity.getString(R.string.api_post_claim_form);
                                j_2.d(url, "getString(R.string.api_post_claim_form)");

                                com.applovin.exoplayer2.a.k0_2 responseListener = new com.applovin.exoplayer2.a.k0_2(activity, 1);

                                androidx.core.view.inputmethod.a_2 errorListener = new androidx.core.view.inputmethod.a_2(activity, 3);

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
                j_2.j("binding");
                throw null;
            }
            j_2.j("binding");
            throw null;
        }
    }
}
