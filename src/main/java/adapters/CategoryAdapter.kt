/*
 * Shows category images in a RecyclerView, with each row's Fresco view loaded from the item's
 * image URL. Each view holder gets one CountryResultCallback when it is created, built from the
 * value 0, the adapter and the holder itself.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.dorrotro.R
import co.dorrotro.fragments.RecommendationCollectionOpener
import co.dorrotro.pojos.services.MenuCategoryObject
import com.facebook.drawee.view.SimpleDraweeView
import java.util.ArrayList

class CategoryAdapter(categories: ArrayList<MenuCategoryObject>, val clickListener: RecommendationCollectionOpener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Assigned in the init block at the end of the class. The caller's list is stored, not copied,
     * so later changes to it appear once the adapter is notified.
     */
    val categories: ArrayList<MenuCategoryObject>

    inner class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: SimpleDraweeView

        init {
            itemView.setOnClickListener(CountryResultCallback(0, this@CategoryAdapter, this))
            image = itemView.findViewById(R.id.category_image)
        }
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as CategoryViewHolder
        val item = categories[position]
        viewHolder.image.setImageURI(item.itemImageUrl)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val rowView = LayoutInflater.from(parent.context).inflate(R.layout.category_layout, parent, false)
        return CategoryViewHolder(rowView)
    }

    init {
        this.categories = categories
    }
}
