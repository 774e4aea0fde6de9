/*
 * Toggles whether the fact whose factId equals activity.pendingIndex is in the activity's favFacts
 * list, swaps the favourite icon and shows a toast, then saves the whole favFacts object as JSON
 * through the given editor. The favourites list is owned by the activity; this listener only
 * mutates it and persists it.
 */
package app.quiz.ui

import android.content.SharedPreferences
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast

import com.welvilia.quiz.spelling.Fact
import com.welvilia.quiz.spelling.FactsActivity
import com.welvilia.quiz.spelling.R
import com.google.gson.Gson

class FactsFavoriteClickListener(private val activity: FactsActivity, private val facts: ArrayList<Fact>, private val editor: SharedPreferences.Editor, private val gson: Gson):View.OnClickListener {
    override fun onClick(v: View?) {
        activity.binding.iconFirst.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press))
        // Membership is decided by factId, not object identity, so a favourite restored from JSON
        // still matches the current fact.
        if (activity.favFacts.facts.any{it.factId == activity.pendingIndex}) {
            val fact = activity.favFacts.facts.find { it.factId == activity.pendingIndex }
            activity.favFacts.facts.remove(fact)
            activity.binding.iconFirst.setImageResource(R.drawable.fact_fav_add)
            Toast.makeText(activity, activity.getString(R.string.fav_removed_toast), Toast.LENGTH_SHORT).show()
        }
        else {
            // If no fact in the list has that id, nothing is added and no toast appears, but the
            // unchanged list is still saved below.
            val fact = facts.find { it.factId == activity.pendingIndex }
            if (fact != null) {
                activity.favFacts.facts.add(fact)
                activity.binding.iconFirst.setImageResource(R.drawable.fact_fav_done)
                Toast.makeText(activity, activity.getString(R.string.fav_added_toast), Toast.LENGTH_SHORT).show()
            }
        }

        // The full list is rewritten on every click; apply stores it asynchronously.
        editor.putString(activity.getString(R.string.pref_fact_fav), gson.toJson(activity.favFacts))
        editor.apply()
    }

}
