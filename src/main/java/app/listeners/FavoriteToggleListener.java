/*
 * Toggles whether the fact whose id equals the activity's pendingIndex is a favorite when its
 * button is clicked. onClick needs activity.binding and activity.favFacts to be set, or it throws.
 * It searches favFacts for that id and removes the match if there is one. Otherwise it adds the
 * Fact with that id from allFacts. Then it swaps the button icon and shows a toast. In every case
 * that gets past the null checks, favFacts is then serialized with Gson and written through the
 * editor under the pref_fact_fav key, so each click saves the list.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.welvilia.quiz.spelling.Fact;
import com.welvilia.quiz.spelling.FactsActivity;
import com.welvilia.quiz.spelling.FactsData;
import com.welvilia.quiz.spelling.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import app.ui.binding.FactsBinding;

public final class FavoriteToggleListener implements View.OnClickListener {

    public final FactsActivity activity;
    /**
     * Source list searched by id when a fact is added; each element is cast to Fact during the
     * scan, so any other element type throws ClassCastException.
     */
    public final ArrayList allFacts;
    /**
     * Each click ends with apply() on this editor, so the JSON save happens asynchronously after
     * onClick returns.
     */
    public final SharedPreferences.Editor editor;
    public final com.google.gson.Gson gson;

    @Override
    public final void onClick(View view) {
        Object obj;
        // These checks throw NullPointerException if the activity or Gson passed to the
        // constructor was null.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(gson, "$gson");
        FactsBinding factsBinding = activity.binding;
        if (factsBinding != null) {
            // The press animation starts before any favorite state changes, so it plays even when
            // nothing is found to add.
            factsBinding.favButton.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
            Log.d("Cool", "asd " + activity.pendingIndex);
            FactsData factsData = activity.favFacts;
            // Ends true only if some fact in favFacts has a factId equal to pendingIndex; for
            // example, pendingIndex 7 with favFacts ids [3, 7] gives true and takes the remove
            // branch.
            boolean isFavorite = false;
            if (factsData == null) {
                Intrinsics.throwUninitializedPropertyAccessException("favFacts");
                throw null;
            }
            ArrayList<Fact> facts = factsData.getFacts();
            // An empty favFacts skips the scan and leaves isFavorite false, so the add branch
            // runs.
            if (!facts.isEmpty()) {
                Iterator<Fact> it = facts.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    } else if (it.next().getFactId() == activity.pendingIndex) {
                        isFavorite = true;
                        break;
                    }
                }
            }
            if (isFavorite) {
                Log.d("Cool", "fav " + activity.pendingIndex);
                FactsData factsData2 = activity.favFacts;
                if (factsData2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("favFacts");
                    throw null;
                }
                Collection facts2 = factsData2.getFacts();
                FactsData factsData3 = activity.favFacts;
                if (factsData3 != null) {
                    // The search is run again to get the matching element itself; because the
                    // first scan found a match, obj ends as the first Fact with that id.
                    Iterator<Fact> it2 = factsData3.getFacts().iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            obj = null;
                            break;
                        }
                        obj = it2.next();
                        if (((Fact) obj).getFactId() == activity.pendingIndex) {
                            break;
                        }
                    }
                    // Only one element is removed, so if favFacts held two entries with the same
                    // id, one of them would still be there afterwards.
                    facts2.remove(obj);
                    FactsBinding factsBinding2 = activity.binding;
                    if (factsBinding2 != null) {
                        // The icon switches to the add state because the fact is no longer in
                        // favFacts.
                        factsBinding2.favButton.setImageResource(R.drawable.fact_fav_add);
                        String string = activity.getString(R.string.fav_removed_toast);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.fav_removed_toast)");
                        QuizUtilsKt.showToast(activity, Toast.LENGTH_SHORT, string);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("favFacts");
                    throw null;
                }
            } else {
                Log.d("Cool", "no fav " + activity.pendingIndex);
                Object obj2;
                // The add branch takes the Fact from allFacts rather than building one, so
                // favFacts gets the same instance that allFacts holds.
                Iterator it3 = allFacts.iterator();
                while (true) {
                    if (!it3.hasNext()) {
                        obj2 = null;
                        break;
                    }
                    obj2 = it3.next();
                    if (((Fact) obj2).getFactId() == activity.pendingIndex) {
                        break;
                    }
                }
                Fact fact = (Fact) obj2;
                Log.d("Cool", "no fav f " + fact);
                // When no fact in allFacts has this id, nothing is added and neither the icon nor
                // a toast changes, but the save below still runs.
                if (fact != null) {
                    FactsData factsData4 = activity.favFacts;
                    if (factsData4 != null) {
                        factsData4.getFacts().add(fact);
                        FactsBinding factsBinding3 = activity.binding;
                        if (factsBinding3 != null) {
                            factsBinding3.favButton.setImageResource(R.drawable.fact_fav_done);
                            String string2 = activity.getString(R.string.fav_added_toast);
                            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.fav_added_toast)");
                            QuizUtilsKt.showToast(activity, Toast.LENGTH_SHORT, string2);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("favFacts");
                        throw null;
                    }
                }
            }
            // Saving runs after either branch and writes the whole FactsData, not just the changed
            // fact.
            String string3 = activity.getString(R.string.pref_fact_fav);
            FactsData factsData5 = activity.favFacts;
            if (factsData5 != null) {
                editor.putString(string3, gson.toJson(factsData5));
                editor.apply();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("favFacts");
            throw null;
        }
        // Reached only when binding was null at the start, so it throws before any favorite state
        // is read or changed.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public FavoriteToggleListener(FactsActivity activity, ArrayList allFacts, SharedPreferences.Editor editor, com.google.gson.Gson gson) {
        this.activity = activity;
        this.allFacts = allFacts;
        this.editor = editor;
        this.gson = gson;
    }
}
