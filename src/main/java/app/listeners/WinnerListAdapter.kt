/*
 * Binds finished competitions to the same card layout used for the competition list, loading
 * images with Glide or falling back to defaults. Status 2 shows that winners are pending, with a
 * date six days after the end date. Any other status shows the winners-out texts. Each bind
 * attaches a LeaderboardClickListener that gets the holder, adapter, position and the date text
 * through a shared Ref.
 */
package app.listeners

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welvilia.quiz.spelling.CompGiveListData
import com.welvilia.quiz.spelling.R
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import kotlin.jvm.internal.Ref

class WinnerListAdapter(
    @JvmField val context: Context,
    @JvmField val compList: ArrayList<CompGiveListData>,
    @JvmField val listType: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int = compList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as WinnerViewHolder
        val bgURL = compList[position].bgURL
        val bannerURL = compList[position].bannerURL
        if (bgURL != null) {
            Glide.with(context).load(bgURL).placeholder(R.drawable.defaultbg).into(holder.bgImage)
        } else {
            // A recycled view shows the default, not the image of the row it showed before.
            holder.bgImage.setImageResource(R.drawable.defaultbg)
        }
        // Unlike the background, an empty banner URL also takes the default.
        if (bannerURL != null && bannerURL != "") {
            Glide.with(context).load(bannerURL).placeholder(R.drawable.gifts).into(holder.bannerImage)
        } else {
            holder.bannerImage.setImageResource(R.drawable.gifts)
        }

        holder.compTitle.text = compList[position].title
        // The ObjectRef lets the listener created below read the date chosen in the when. For
        // statuses other than 2 it stays empty.
        val dateText = Ref.ObjectRef<String>().apply { element = "" }
        when {
            compList[position].status == 2 -> {
                holder.compSubtitle.text = context.getString(R.string.announce_winner)
                holder.liveImg.setImageResource(R.drawable.checkmark_yellow)
                holder.topTitle.text = context.getString(R.string.waiting_for_result)
                val c = Calendar.getInstance()
                // Status-2 items must have an endDate, or the !! throws.
                c.time = compList[position].endDate!!.toDate()
                // Calendar.add carries over the year. E.g. an end of 28 December plus 6 days gives
                // 3 January of the next year.
                c.add(Calendar.DAY_OF_YEAR, 6)
                // Uses the short month pattern, unlike the full month name in the competition
                // list.
                val f = SimpleDateFormat("d MMM yyyy", Locale.getDefault())
                dateText.element = f.format(c.time)
                holder.compNote.text = String.format(context.getString(R.string.on_or_earlier), dateText.element)
            }
            else -> {
                holder.compSubtitle.text = context.getString(R.string.winner_out)
                holder.liveImg.setImageResource(R.drawable.checkmark)
                holder.topTitle.text = context.getString(R.string.list_of_win)
                holder.compNote.text = context.getString(R.string.congrats)
            }
        }
        // A new listener on every bind carries this row's position and date text, not those of the
        // row the view showed before.
        holder.mainBtn.setOnClickListener(
            LeaderboardClickListener(holder, this, position, dateText)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.comp_list_card_layout, parent, false)
        return WinnerViewHolder(view)
    }

    /**
     * Holds the same view ids as the competition list holder but no compId, since nothing here
     * updates the card after a network reply.
     */
    inner class WinnerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val bannerImage = view.findViewById<ImageView>(R.id.bannerImage)
        val bgImage = view.findViewById<ImageView>(R.id.bgImage)
        val liveImg = view.findViewById<ImageView>(R.id.liveImg)
        val topTitle = view.findViewById<TextView>(R.id.topTitle)
        val compTitle = view.findViewById<TextView>(R.id.compTitle)
        val compSubtitle = view.findViewById<TextView>(R.id.compSubtitle)
        val compNote = view.findViewById<TextView>(R.id.compNote)
        val mainBtn = view.findViewById<ConstraintLayout>(R.id.mainBtn)
    }
}
