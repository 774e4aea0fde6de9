/*
 * Feeds an image carousel whose list is padded for wrap-around. The last URL is put first and the
 * first URL is added at the end, so [A, B, C] becomes [C, A, B, C, A], which is five items. Each
 * position loads its URL with Glide and shows a loading placeholder until the image arrives.
 */
package app.listeners

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welvilia.quiz.spelling.R

class SliderAdapter(context: AppCompatActivity, imagesUrlList: List<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val context: Context = context
    val extendedImages = ArrayList<String>()

    init {
        extendedImages.addAll(imagesUrlList)
        // An empty list throws NoSuchElementException here, so at least one URL is required.
        extendedImages.addAll(listOf(imagesUrlList.first()))
        // Inserted at index 0 after the append, so the real images sit at positions 1 to size and
        // the copies sit at both ends.
        extendedImages.add(0, imagesUrlList.last())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.slider_card_layout, parent, false)
        return SliderViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val sliderViewHolder = holder as SliderViewHolder
        Glide.with(context).load(extendedImages[position]).placeholder(R.drawable.bannerloading).into(sliderViewHolder.imageView)
    }

    override fun getItemCount(): Int = extendedImages.size

    inner class SliderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.sliderImage)
    }
}
