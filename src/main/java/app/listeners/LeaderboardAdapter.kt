/*
 * Binds leaderboard entries to RecyclerView rows, one row per entry. Rows alternate between a
 * light and a dark background. Entries whose rank is not positive switch to a second colour pair,
 * and the signed-in user's entry gets a highlight colour. Later steps override earlier ones. Name,
 * score and a country flag, found by resource name, fill the remaining views.
 */
package app.listeners

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.welvilia.quiz.spelling.LeaderData
import com.welvilia.quiz.spelling.R
import java.util.ArrayList

class LeaderboardAdapter(private val context: Context, private val leaderData: ArrayList<LeaderData>)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return leaderData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as LeaderViewHolder
        // Even positions are light, so positions 0 and 2 are light and position 1 is dark.
        val lightLayout = position%2 == 0
        // Set layout background
        if (lightLayout) { // Even row
            viewHolder.rowLayout.setBackgroundColor(ResourcesCompat.getColor(context.resources, R.color.dtd3l, null))
        }else {// Odd row
            viewHolder.rowLayout.setBackgroundColor(ResourcesCompat.getColor(context.resources, R.color.dtd3, null))
        }

        // Set rank text
        if (leaderData[position].rank!! > 0) { // Normal rank text
            // rank must not be null, or the assertion in the condition throws.
            viewHolder.rankText.text = leaderData[position].rank.toString()
        }else { // Random rank
            // A rank of 0 or less shows a fixed label. The row colour is replaced by dtd4, or by
            // dtd4l on even rows.
            viewHolder.rankText.text = "Random \uD83C\uDFC6"
            // Change background
            viewHolder.rowLayout.setBackgroundColor(ResourcesCompat.getColor(context.resources, R.color.dtd4, null))
            if (lightLayout) {
                viewHolder.rowLayout.setBackgroundColor(ResourcesCompat.getColor(context.resources, R.color.dtd4l, null))
            }
        }

        // Highlight current user
        if(leaderData[position].userId == com.google.firebase.auth.FirebaseAuth.getInstance().currentUser?.uid) { // Data is user
            // This runs after the rank colouring, so the current user's row is dtd1 whatever its
            // rank or position.
            viewHolder.rowLayout.setBackgroundColor(ResourcesCompat.getColor(context.resources, R.color.dtd1, null))
        }

        // Set name
        if (leaderData[position].name != null) { // Name is normal
            viewHolder.nameText.text = leaderData[position].name
        }else { // Name is unknown
            // A null name shows the unknown-player string instead.
            viewHolder.nameText.text = context.getString(R.string.unknown_player)
        }

        // Set score text
        if (leaderData[position].totalScore!! > 0) {
            viewHolder.scoreText.text = leaderData[position].totalScore.toString()
        } else {
            // A total score of 0 or less leaves the score blank. totalScore must not be null.
            viewHolder.scoreText.text = ""
        }

        // The flag drawable name is the lowercased country code, so "US" looks up us, and a null
        // country falls back to xx.
        val playerCountry: String
        // Get player country
        playerCountry =
            if (leaderData[position].country != null) {
                // Flag resource for "do" is named "dodo"
                if (leaderData[position].country.equals("do", ignoreCase = true)) {
                    "dodo"
                }else { // Normal country
                    leaderData[position].country!!.lowercase()
                }
            }else { // Country is unknown
                "xx"
            }
        // Initialize flag resource and set flag
        val flagResource: Int = context.resources.getIdentifier("drawable/$playerCountry", null, context.packageName)
        // getIdentifier returns 0 when no drawable has that name.
        viewHolder.flagImage.setImageResource(flagResource)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each row is inflated without attaching, because RecyclerView adds it to the parent
        // itself.
        val viewItem = LayoutInflater.from(parent.context).inflate(R.layout.leaderboard_row_layout, parent, false)
        return LeaderViewHolder(viewItem)
    }

    // Leaderboard row view holder
    inner class LeaderViewHolder(view: View) : RecyclerView.ViewHolder(view){
        /**
         * Views are looked up once per holder and reused for every position that holder binds.
         */
        var flagImage: ImageView = itemView.findViewById(R.id.countryFlag)
        var rankText: TextView = itemView.findViewById(R.id.rankText)
        var nameText: TextView = itemView.findViewById(R.id.nameText)
        var scoreText: TextView = itemView.findViewById(R.id.scoreText)
        var rowLayout: LinearLayout = itemView.findViewById(R.id.leader_row)
    }
}
