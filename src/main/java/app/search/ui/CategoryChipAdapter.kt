/*
 * Shows categories as a single-choice row of chips, with the chosen chip drawn with the filter
 * background and app_bg text colour. A tap goes through CategoryClickListener, which sets
 * selectedCategory and the isSelected flags before rebinding. Binding styles each chip twice:
 * first by selectedCategory or the "All" name, then again by the model's isSelected flag. The
 * second block sets background and colour in both of its branches, so the style shown follows
 * isSelected.
 */
package app.search.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import co.dorrotro.R
import co.dorrotro.fragments.CategorySelectListener
import co.dorrotro.pojos.search.CategoriesModel
import androidx.core.content.ContextCompat as ColorResolver
class CategoryChipAdapter(
    val context: Context?,
    val categories: ArrayList<CategoriesModel>?,
    val fragment: CategorySelectListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null until the first tap; written by CategoryClickListener.
     */
    var selectedCategory: String? = null

    /**
     * A null categories list shows no chips, so onBindViewHolder never reads a null list.
     */
    override fun getItemCount(): Int = categories?.size ?: 0
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val animator = recyclerView.itemAnimator
        if (animator is SimpleItemAnimator) {
            animator.supportsChangeAnimations = false
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as CategoryChipViewHolder
        // A model with a null name shows an empty label and passes an empty string to the click
        // listener.
        val category = categories?.get(position)?.category ?: ""

        viewHolder.categoryName.text = category

        // Name and position are captured at bind time, so a recycled holder gets the current row's
        // values.
        viewHolder.itemView.setOnClickListener(CategoryClickListener(this, category, position))

        // Default selection styling
        if (category == selectedCategory) {
            viewHolder.categoryName.setBackgroundResource(R.drawable.bg_category_card_filter)
            // Every colour lookup unwraps context with !!, so an adapter built with a null context
            // throws on its first bind.
            viewHolder.categoryName.setTextColor(ColorResolver.getColor(context!!, R.color.app_bg))
        } else if (category == "All") {
            // Highlight "All" by default
            viewHolder.categoryName.setBackgroundResource(R.drawable.bg_category_card_filter)
            viewHolder.categoryName.setTextColor(ColorResolver.getColor(context!!, R.color.app_bg))
        } else {
            viewHolder.categoryName.setBackgroundResource(R.drawable.bg_category_card)
            viewHolder.categoryName.setTextColor(ColorResolver.getColor(context!!, R.color.tv_color))
        }

        // Override with UI selection logic
        if (categories?.get(position)?.isSelected == true) {
            viewHolder.categoryName.setBackgroundResource(R.drawable.bg_category_card_filter)
            viewHolder.categoryName.setTextColor(ColorResolver.getColor(context!!, R.color.app_bg))
        } else {
            viewHolder.categoryName.setBackgroundResource(R.drawable.bg_category_card)
            viewHolder.categoryName.setTextColor(ColorResolver.getColor(context!!, R.color.tv_color))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The chip layout is inflated without attaching; RecyclerView adds it to the parent
        // itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.category_chip_item, parent, false)
        return CategoryChipViewHolder(view)
    }

    inner class CategoryChipViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val categoryName: TextView = view.findViewById(R.id.tv_category_name)
    }
}
