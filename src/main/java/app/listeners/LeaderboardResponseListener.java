/*
 * Fills the leaderboard screen from one LeaderDataList reply received through Volley. It first
 * resets the score and rank texts to not-available and copies the reply's getPc() into
 * activity.isLoading, then shows the user's score, rank and participant count when present. In
 * mode 3 it also picks the prize card's texts from getPm() and phase, and wires the claim button
 * to ClaimPrizeClickListener or LeaderboardClaimListener unless the prize is marked claimed.
 * Finally it appends every leader to activity.leaders, telling adapter of each insertion, and
 * hides the progress bar; a null or empty leader list shows an error instead.
 */
package app.listeners;

import android.util.Log;
import android.view.View;


import app.ui.binding.LeaderboardBinding;
import com.android.volley.Response;
import com.welvilia.quiz.spelling.LeaderData;
import com.welvilia.quiz.spelling.LeaderDataList;
import com.welvilia.quiz.spelling.LeaderboardActivity;
import com.welvilia.quiz.spelling.R;

import java.util.Collection;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * The captured values stay fixed for the listener's life; compId, claimType and phase are
 * forwarded to the claim listeners built below.
 */
public final class LeaderboardResponseListener implements Response.Listener<LeaderDataList> {
    public final LeaderboardActivity activity;
    /**
     * Only mode 3 runs the prize and claim section.
     */
    public final int mode;
    /**
     * Compared with the literal comp through the literal's equals, so a null phase counts as not
     * comp instead of throwing.
     */
    public final String phase;
    public final String compId;
    public final String claimType;
    public final LeaderboardAdapter adapter;

    public LeaderboardResponseListener(LeaderboardActivity activity, int mode, String phase, String compId, String claimType, LeaderboardAdapter adapter) {
        this.activity = activity;
        this.mode = mode;
        this.phase = phase;
        this.compId = compId;
        this.claimType = claimType;
        this.adapter = adapter;
    }

    @Override
    public void onResponse(LeaderDataList response) {
        // Both captured references must be non-null, or a Kotlin null-parameter exception is
        // thrown before any view changes.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "$adapter");
        LeaderboardBinding leaderboardBinding = activity.binding;
        if (leaderboardBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Defaults are written first so that, when myScore or rank is absent, both texts show
        // not-available rather than whatever they held before.
        leaderboardBinding.levelScore.setText(activity.getString(R.string.level_score, activity.getString(R.string.not_available)));
        LeaderboardBinding leaderboardBinding2 = activity.binding;
        if (leaderboardBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        leaderboardBinding2.rankText.setText(activity.getString(R.string.rank, activity.getString(R.string.not_available)));
        // ClaimPrizeClickListener ignores clicks while this flag is true, so a reply with getPc()
        // true disables claiming; every reply overwrites the flag.
        activity.isLoading = response.getPc();
        // A null myScore skips the score, rank and prize sections and goes to the
        // participant-count branch at the end of this if.
        if (response.getMyScore() != null) {
            LeaderboardBinding leaderboardBinding3 = activity.binding;
            if (leaderboardBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            leaderboardBinding3.levelScore.setText(activity.getString(R.string.level_score, String.valueOf(response.getMyScore().getTotalScore())));
            LeaderboardBinding leaderboardBinding4 = activity.binding;
            if (leaderboardBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            leaderboardBinding4.myScoreLayout.setVisibility(View.VISIBLE);
            // A null rank leaves rankText at not-available and skips the prize section even in
            // mode 3; participantsText is not touched on that path.
            if (response.getMyScore().getRank() != null) {
                if (response.getCount() != null) {
                    LeaderboardBinding leaderboardBinding5 = activity.binding;
                    if (leaderboardBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // With a count, both texts use formatCompactNumber, and rank 3 reads as
                    // getOrdinalSuffix(3) followed by out of and the compact count.
                    leaderboardBinding5.participantsText.setText(activity.getString(R.string.total_participants, QuizUtilsKt.formatCompactNumber(response.getCount())));
                    LeaderboardBinding leaderboardBinding6 = activity.binding;
                    if (leaderboardBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    leaderboardBinding6.rankText.setText(activity.getString(R.string.rank, QuizUtilsKt.getOrdinalSuffix(response.getMyScore().getRank().intValue()) + " out of " + QuizUtilsKt.formatCompactNumber(response.getCount())));
                } else {
                    // Without a count the participant line is hidden and the rank is shown as its
                    // plain toString.
                    LeaderboardBinding leaderboardBinding7 = activity.binding;
                    if (leaderboardBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    leaderboardBinding7.participantsText.setVisibility(View.GONE);
                    LeaderboardBinding leaderboardBinding8 = activity.binding;
                    if (leaderboardBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    leaderboardBinding8.rankText.setText(activity.getString(R.string.rank, response.getMyScore().getRank().toString()));
                }
                if (mode == 3) {
                    int pm = response.getPm();
                    // Maps pm to a word for the congratulation strings: -1 to -10 become First to
                    // Tenth, 500 Fifty, 250 Hundred, 100 5%, 75 10%, 50 25% and 25 50%. Any other
                    // value, such as 10 or 30, gives an empty string.
                    String rankWord = pm != 25 ? pm != 50 ? pm != 75 ? pm != 100 ? pm != 250 ? pm != 500 ? pm != -10 ? pm != -9 ? pm != -8 ? pm != -7 ? pm != -6 ? pm != -5 ? pm != -4 ? pm != -3 ? pm != -2 ? pm != -1 ? "" : "First" : "Second" : "Third" : "Fourth" : "Fifth" : "Sixth" : "Seventh" : "Eighth" : "Ninth" : "Tenth" : "Fifty" : "Hundred" : "5%" : "10%" : "25%" : "50%";
                    // The formatted congratulation is logged for each mode 3 reply that has a
                    // rank, whichever branch below runs.
                    Log.d("Cool", "pm: " + activity.getString(R.string.congrats_your_rank, rankWord));
                    // For example, pm -3 shows the congratulation with Third, clears prizeText's
                    // compound drawables, sets the grand prize text and shows the card.
                    if (response.getPm() < 0) {
                        LeaderboardBinding leaderboardBinding9 = activity.binding;
                        if (leaderboardBinding9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        leaderboardBinding9.congratsText.setText(activity.getString(R.string.congrats_your_rank, rankWord));
                        LeaderboardBinding leaderboardBinding10 = activity.binding;
                        if (leaderboardBinding10 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        leaderboardBinding10.prizeText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                        LeaderboardBinding leaderboardBinding11 = activity.binding;
                        if (leaderboardBinding11 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        leaderboardBinding11.prizeText.setText(activity.getString(R.string.grand_prize));
                        LeaderboardBinding leaderboardBinding12 = activity.binding;
                        if (leaderboardBinding12 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        leaderboardBinding12.prizeCard.setVisibility(View.VISIBLE);
                    } else if (response.getPm() == 0) {
                        // pm 0 uses the user's ordinal rank in place of rankWord and shows the
                        // random prize text.
                        LeaderboardBinding leaderboardBinding13 = activity.binding;
                        if (leaderboardBinding13 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        leaderboardBinding13.congratsText.setText(activity.getString(R.string.congrats_your_rank_random, QuizUtilsKt.getOrdinalSuffix(response.getMyScore().getRank().intValue())));
                        LeaderboardBinding leaderboardBinding14 = activity.binding;
                        if (leaderboardBinding14 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        leaderboardBinding14.prizeText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                        LeaderboardBinding leaderboardBinding15 = activity.binding;
                        if (leaderboardBinding15 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        leaderboardBinding15.prizeText.setText(activity.getString(R.string.random_prize));
                        LeaderboardBinding leaderboardBinding16 = activity.binding;
                        if (leaderboardBinding16 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        leaderboardBinding16.prizeCard.setVisibility(View.VISIBLE);
                    } else if (response.getPm() == 10) {
                        if ("comp".equals(phase)) {
                            LeaderboardBinding leaderboardBinding17 = activity.binding;
                            if (leaderboardBinding17 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            leaderboardBinding17.congratsText.setText(activity.getString(R.string.congrats_consolation));
                            LeaderboardBinding leaderboardBinding18 = activity.binding;
                            if (leaderboardBinding18 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // Integer.valueOf boxes pm as the format argument, which on this
                            // branch is always 10.
                            leaderboardBinding18.prizeText.setText(activity.getString(R.string.you_won_n_tickets, Integer.valueOf(response.getPm())));
                            LeaderboardBinding leaderboardBinding19 = activity.binding;
                            if (leaderboardBinding19 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            leaderboardBinding19.prizeCard.setVisibility(View.VISIBLE);
                        } else {
                            LeaderboardBinding leaderboardBinding20 = activity.binding;
                            if (leaderboardBinding20 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            leaderboardBinding20.prizeCard.setVisibility(View.GONE);
                        }
                    } else if ("comp".equals(phase)) {
                        // Remaining positive pm values with phase comp: pm 50 shows the
                        // congratulation with 25% and a ticket count of 50, while a positive value
                        // missing from the map, such as 30, leaves rankWord empty. Unlike the two
                        // negative and zero branches, this one leaves prizeText's compound
                        // drawables as they were.
                        LeaderboardBinding leaderboardBinding21 = activity.binding;
                        if (leaderboardBinding21 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        leaderboardBinding21.congratsText.setText(activity.getString(R.string.congrats_your_rank_per, rankWord));
                        LeaderboardBinding leaderboardBinding22 = activity.binding;
                        if (leaderboardBinding22 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        leaderboardBinding22.prizeText.setText(activity.getString(R.string.you_won_n_tickets, Integer.valueOf(response.getPm())));
                        LeaderboardBinding leaderboardBinding23 = activity.binding;
                        if (leaderboardBinding23 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        leaderboardBinding23.prizeCard.setVisibility(View.VISIBLE);
                    } else {
                        LeaderboardBinding leaderboardBinding24 = activity.binding;
                        if (leaderboardBinding24 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        leaderboardBinding24.prizeCard.setVisibility(View.GONE);
                    }
                    // A claimed prize only changes the label; no listener is set here, so the
                    // button keeps whatever listener it already had.
                    if (response.getPc()) {
                        LeaderboardBinding leaderboardBinding25 = activity.binding;
                        if (leaderboardBinding25 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        leaderboardBinding25.claimLabel.setText(activity.getString(R.string.claimed_prize));
                    } else if ("comp".equals(phase)) {
                        // Each reply installs a new listener holding this reply, so a later claim
                        // click reads the latest reply's getPm().
                        LeaderboardBinding leaderboardBinding26 = activity.binding;
                        if (leaderboardBinding26 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        leaderboardBinding26.claimLabel.setText(activity.getString(R.string.claim_prize));
                        LeaderboardBinding leaderboardBinding27 = activity.binding;
                        if (leaderboardBinding27 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        leaderboardBinding27.claimButton.setOnClickListener(new ClaimPrizeClickListener(activity, response, compId, claimType, phase));
                    } else {
                        // Outside the comp phase the button goes to LeaderboardClaimListener,
                        // which receives claimType and phase but not the reply.
                        LeaderboardBinding leaderboardBinding28 = activity.binding;
                        if (leaderboardBinding28 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        leaderboardBinding28.claimLabel.setText(activity.getString(R.string.claim_prize));
                        LeaderboardBinding leaderboardBinding29 = activity.binding;
                        if (leaderboardBinding29 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        leaderboardBinding29.claimButton.setOnClickListener(new LeaderboardClaimListener(activity, claimType, phase));
                    }
                }
            }
        } else if (response.getCount() != null) {
            // Reached only when myScore is null; the participant count is still shown if present,
            // and myScoreLayout's visibility is left as it was.
            LeaderboardBinding leaderboardBinding30 = activity.binding;
            if (leaderboardBinding30 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            leaderboardBinding30.participantsText.setText(activity.getString(R.string.total_participants, QuizUtilsKt.formatCompactNumber(response.getCount())));
        }
        Collection leaderArray = response.getLeaderArray();
        // A null or empty list calls showError with leader_error and returns before
        // activity.leaders, the adapter or progressBar are touched.
        if (leaderArray == null ? true : leaderArray.isEmpty()) {
            String errorMessage = activity.getString(R.string.leader_error);
            Intrinsics.checkNotNullExpressionValue(errorMessage, "getString(R.string.leader_error)");
            activity.showError(errorMessage);
            return;
        }
        // index is counted only for the overflow guard below; it is not used to place items.
        int index = 0;
        for (Object item : response.getLeaderArray()) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            LeaderData leaderData = (LeaderData) item;
            // Items are appended after what activity.leaders already holds, with one insertion
            // notice at the new last position each time: with 2 existing leaders and 3 new ones,
            // the adapter is told of positions 2, 3 and 4.
            activity.leaders.add(leaderData);
            adapter.notifyItemInserted(activity.leaders.size() - 1);
            index = nextIndex;
        }
        // The progress bar is hidden only after every leader has been added.
        LeaderboardBinding leaderboardBinding31 = activity.binding;
        if (leaderboardBinding31 != null) {
            leaderboardBinding31.progressBar.setVisibility(View.GONE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
