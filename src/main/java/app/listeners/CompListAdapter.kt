/*
 * Binds upcoming and live competitions to cards, loading images with Glide or falling back to
 * default drawables. Status 0 shows a start date and labels one row "coming up next". Any other
 * status shows time left, worded by the whole days remaining. For 8 to 31 days it also fetches a
 * count from the server and writes it into the note, but only if the holder still shows the same
 * competition.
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
import com.android.volley.Request
import com.android.volley.toolbox.StringRequest
import com.bumptech.glide.Glide
import com.welvilia.quiz.spelling.CompGiveListData
import com.welvilia.quiz.spelling.R
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class CompListAdapter(
    @JvmField val context: Context,
    @JvmField val compList: ArrayList<CompGiveListData>,
    type: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The position of the first status-0 bind, which keeps the "coming up next" label when it is
     * bound again.
     */
    var firstUpcomingPosition: Int = -1
    override fun getItemCount(): Int = compList.size

    /**
     * RecyclerView reuses holders, so every text, image and listener is set again on each bind. A
     * branch that skipped one would leave the previous row's value.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as CompViewHolder
        val bgURL = compList[position].bgURL
        val bannerURL = compList[position].bannerURL
        // Only a null background URL takes the default. For the banner below, an empty URL also
        // counts as missing.
        if (bgURL != null) {
            Glide.with(context).load(bgURL).placeholder(R.drawable.defaultbg).into(holder.bgImage)
        } else {
            holder.bgImage.setImageResource(R.drawable.defaultbg)
        }
        if (bannerURL != null && bannerURL != "") {
            Glide.with(context).load(bannerURL).placeholder(R.drawable.gifts).into(holder.bannerImage)
        } else {
            holder.bannerImage.setImageResource(R.drawable.gifts)
        }
        holder.compId = compList[position].id

        holder.compTitle.text = compList[position].title
        holder.compSubtitle.text = compList[position].subtitle
        if (compList[position].status == 0) {
            // E.g. status-0 rows at positions 2 and 3, bound in that order: 2 is stored and gets
            // "coming up next", 3 gets "coming soon", and rebinding 2 later still gives "coming up
            // next".
            if (firstUpcomingPosition == -1 || firstUpcomingPosition == position) {
                firstUpcomingPosition = position
                holder.topTitle.text = context.getString(R.string.coming_up_next)
            } else {
                holder.topTitle.text = context.getString(R.string.coming_soon)
            }
            holder.liveImg.setImageResource(R.drawable.soon)
            val f = SimpleDateFormat("d MMMM yyyy", Locale.getDefault())
            // Status-0 items must have a startDate, or the !! throws.
            val dateStr = f.format(compList[position].startDate!!.toDate())
            holder.compNote.text = String.format(context.getString(R.string.start_note), dateStr)
        } else {
            holder.topTitle.text = String.format("  %s", context.getString(R.string.participate))
            holder.liveImg.setImageResource(R.drawable.live)
            // days is the millisecond gap to the end date. DAYS.convert truncates, so 36 hours
            // left gives 1 and 20 hours gives 0.
            val days = compList[position].endDate!!.toDate().time - Date().time
            val daysLong = TimeUnit.DAYS.convert(days, TimeUnit.MILLISECONDS)
            when {
                // With under a full day left the note shows whole hours, e.g. 20 hours 40 minutes
                // shows 20.
                daysLong == 0L -> {
                    val hourLong = TimeUnit.HOURS.convert(days, TimeUnit.MILLISECONDS)
                    holder.compNote.text = String.format(context.getString(R.string.end_note_hour), hourLong)
                }
                daysLong in 1..7 -> holder.compNote.text = String.format(context.getString(R.string.end_note), daysLong)
                daysLong in 8..31 -> {
                    val dateStr = SimpleDateFormat(
                        "d MMMM yyyy", Locale.getDefault()
                    ).format(compList[position].endDate!!.toDate())
                    holder.compNote.text = String.format(context.getString(R.string.ending), dateStr)
                    // The queue's cache cleared and caching turned off means the count is fetched
                    // from the server on every bind.
                    val queue = requestQueue(context)
                    queue.cache.clear()
                    val compId = compList[position].id
                    // The resource is a format pattern filled with the competition id.
                    val url = context.getString(R.string.api_get_user_count).format(compId)
                    val jsonReq = StringRequest(Request.Method.GET, url, { response ->
                        // The holder may show another competition by the time the count arrives.
                        if (holder.compId == compId) with(holder) {
                            compNote.text = String.format(context.getString(R.string.ending_participate), response)
                        }
                    }, { })
                    with(jsonReq) {
                        setShouldCache(false)
                    }
                    queue.add(jsonReq)
                }
                else -> {
                    val dateStr = SimpleDateFormat(
                        "d MMMM yyyy", Locale.getDefault()
                    ).format(compList[position].endDate!!.toDate())
                    holder.compNote.text = String.format(context.getString(R.string.ending), dateStr)
                }
            }
        }
        // A new listener is made on each bind, so it carries this bind's holder and position.
        holder.mainBtn.setOnClickListener(
            AdClickListener(holder, this, position, 1)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.comp_list_card_layout, parent, false)
        return CompViewHolder(view)
    }

    inner class CompViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val bannerImage = view.findViewById<ImageView>(R.id.bannerImage)
        val bgImage = view.findViewById<ImageView>(R.id.bgImage)
        val liveImg = view.findViewById<ImageView>(R.id.liveImg)
        val topTitle = view.findViewById<TextView>(R.id.topTitle)
        val compTitle = view.findViewById<TextView>(R.id.compTitle)
        val compSubtitle = view.findViewById<TextView>(R.id.compSubtitle)
        val compNote = view.findViewById<TextView>(R.id.compNote)
        val mainBtn = view.findViewById<ConstraintLayout>(R.id.mainBtn)
        /**
         * Written on every bind and read when a count response arrives. This lets a response for a
         * competition the holder no longer shows be ignored.
         */
        var compId: String? = null
    }
}
