package app.listeners;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.welvilia.quiz.spelling.Fact;
import com.welvilia.quiz.spelling.FactsActivity;
import com.welvilia.quiz.spelling.FactsData;
import com.welvilia.quiz.spelling.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import app.ui.binding.FactsBinding;

/**
 * Toggles the fact at pendingIndex in or out of favFacts, then saves the whole favourites list
 * after every tap.
 */
public final class FavoriteToggleListener implements View.OnClickListener {

    public final FactsActivity activity;
    public final ArrayList allFacts;
    public final SharedPreferences.Editor editor;
    public final i6.i_2 gson;

    @Override
    public final void onClick(View view) {
        Object obj;
        FactsActivity factsActivity = this.activity;
        Iterable iterable = this.allFacts;
        SharedPreferences.Editor editor = this.editor;
        i6.i_2 gsonParser = this.gson;
        int startPage = FactsActivity.startPage;
        f8.j_2.e(factsActivity, "this$0");
        f8.j_2.e(gsonParser, "$gson");
        FactsBinding factsBinding = factsActivity.binding;
        // binding and favFacts must both be set. Each throw null ends the click before anything is
        // saved.
        if (factsBinding != null) {
            factsBinding.favButton.startAnimation(AnimationUtils.loadAnimation(factsActivity, R.anim.press));
            Log.d("Cool", "asd " + factsActivity.pendingIndex);
            FactsData factsData = factsActivity.favFacts;
            boolean isFavorite = false;
            if (factsData == null) {
                f8.j_2.j("favFacts");
                throw null;
            }
            ArrayList<Fact> facts = factsData.getFacts();
            // A fact counts as a favourite when any entry has the same factId as pendingIndex.
            if (!(facts instanceof Collection) || !facts.isEmpty()) {
                Iterator<Fact> it = facts.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    } else if (it.next().getFactId() == factsActivity.pendingIndex) {
                        isFavorite = true;
                        break;
                    }
                }
            }
            if (isFavorite) {
                Log.d("Cool", android.support.v4.media.b_2.a("fav ").append(factsActivity.pendingIndex).toString());
                FactsData factsData2 = factsActivity.favFacts;
                if (factsData2 == null) {
                    f8.j_2.j("favFacts");
                    throw null;
                }
                Collection facts2 = factsData2.getFacts();
                FactsData factsData3 = factsActivity.favFacts;
                if (factsData3 != null) {
                    Iterator<Fact> it2 = factsData3.getFacts().iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            obj = null;
                            break;
                        }
                        obj = it2.next();
                        // Removes only the first entry with that id. The add path below only adds
                        // when no entry matches, so this listener never creates a second one.
                        if (((Fact) obj).getFactId() == factsActivity.pendingIndex) {
                            break;
                        }
                    }
                    facts2.remove(obj);
                    FactsBinding factsBinding2 = factsActivity.binding;
                    if (factsBinding2 != null) {
                        factsBinding2.favButton.setImageResource(R.drawable.fact_fav_add);
                        String string = factsActivity.getString(R.string.fav_removed_toast);
                        f8.j_2.d(string, "getString(R.string.fav_removed_toast)");
                        ToastUtils.showToast(factsActivity, 0, string);
                    } else {
                        f8.j_2.j("binding");
                        throw null;
                    }
                } else {
                    f8.j_2.j("favFacts");
                    throw null;
                }
            } else {
                Log.d("Cool", android.support.v4.media.b_2.a("no fav ").append(factsActivity.pendingIndex).toString());
                Object obj2;
                // The fact to add is looked up in allFacts by factId. If none has that id, nothing
                // is added and no toast is shown, but the list is still saved.
                Iterator it3 = iterable.iterator();
                while (true) {
                    if (!it3.hasNext()) {
                        obj2 = null;
                        break;
                    }
                    obj2 = it3.next();
                    if (((Fact) obj2).getFactId() == factsActivity.pendingIndex) {
                        break;
                    }
                }
                Fact fact = (Fact) obj2;
                Log.d("Cool", "no fav f " + fact);
                if (fact != null) {
                    FactsData factsData4 = factsActivity.favFacts;
                    if (factsData4 != null) {
                        factsData4.getFacts().add(fact);
                        FactsBinding factsBinding3 = factsActivity.binding;
                        if (factsBinding3 != null) {
                            factsBinding3.favButton.setImageResource(R.drawable.fact_fav_done);
                            String string2 = factsActivity.getString(R.string.fav_added_toast);
                            f8.j_2.d(string2, "getString(R.string.fav_added_toast)");
                            ToastUtils.showToast(factsActivity, 0, string2);
                        } else {
                            f8.j_2.j("binding");
                            throw null;
                        }
                    } else {
                        f8.j_2.j("favFacts");
                        throw null;
                    }
                }
            }
            String string3 = factsActivity.getString(R.string.pref_fact_fav);
            FactsData factsData5 = factsActivity.favFacts;
            if (factsData5 != null) {
                // Saving runs on both paths, even when nothing changed. apply writes in the
                // background and reports no failure to this code.
                editor.putString(string3, gsonParser.i(factsData5));
                editor.apply();
                return;
            }
            f8.j_2.j("favFacts");
            throw null;
        }
        f8.j_2.j("binding");
        throw null;
    }

    public FavoriteToggleListener(FactsActivity factsActivity, ArrayList arrayList, SharedPreferences.Editor editor, i6.i_2 gson) {
        this.activity = factsActivity;
        this.allFacts = arrayList;
        this.editor = editor;
        this.gson = gson;
    }
}
