/*
 * Shows market tags as rows with an image and a name. The centered layout is used when layoutType
 * is "CENTER", and the default layout otherwise. Both context and tags are lateinit and must be
 * set before the RecyclerView asks for rows: onCreateViewHolder inflates from context, and every
 * count and bind reads tags. Clicks go to a TagClickListener that holds the adapter and the
 * holder.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.dorrotro.R
import co.dorrotro.ui.model.MarketTag
import com.facebook.drawee.view.SimpleDraweeView
import java.util.ArrayList

class MarketTagAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var context: Context
    lateinit var tags: ArrayList<MarketTag>

    var layoutType: String? = null


    override fun getItemCount(): Int {
        return tags.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as TagViewHolder
        val item = tags[position]
        // Only a non-null image URL is handed to the image view, while the name is set either way.
        item.imageUrl?.let { holder.image.setImageURI(it) }
        holder.name.text = item.name
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val tvh: TagViewHolder
        if (layoutType == "CENTER") {
            val view = inflater.inflate(R.layout.tag_layout_centered, parent, false)
            tvh = TagViewHolder(view)
        } else {
            val view = inflater.inflate(R.layout.tag_layout, parent, false)
            tvh = TagViewHolder(view)
        }
        return tvh
    }

    inner class TagViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: SimpleDraweeView
        val name: TextView

        init {
            itemView.setOnClickListener(TagClickListener(this@MarketTagAdapter, this))
            image = itemView.findViewById(R.id.advert_img_view)
            name = itemView.findViewById(R.id.name)
        }
    }
}
