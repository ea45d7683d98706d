/*
 * Renders a checkable list of categories with their counts, in bold while selected, in the same
 * way as the brand filter list. Selection is the isSelected flag on each CategoriesModel.
 * categories is the full list, and displayedCategories holds the rows shown, which start out
 * sharing the same objects. Each bind hooks CategoryCheckListener and CategoryRowClickListener to
 * that row's model, holder and this adapter.
 */
package app.search.ui

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import co.dorrotro.R
import co.dorrotro.fragments.FragmentCallback
import co.dorrotro.pojos.search.CategoriesModel

class CategoryFilterAdapter(context: Context, val categories: ArrayList<CategoriesModel>?, @JvmField val fragment: FragmentCallback) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the same model references as categories, so flag changes show in both; a null list
     * gives zero rows.
     */
    var displayedCategories: ArrayList<CategoriesModel> = ArrayList(categories ?: emptyList())

    fun getSelectedCategories(): List<String> {
        // Built from the full list, not the displayed one, so hidden selections are included; null
        // names are skipped.
        return categories?.filter { it.isSelected }?.mapNotNull { it.category } ?: emptyList()
    }

    fun setCategorySelected(name: String?, selected: Boolean) {
        // Matches by name and updates only the first hit in each list; a null name matches models
        // whose category is null.
        categories?.find { it.category == name }?.isSelected = selected
        displayedCategories.find { it.category == name }?.isSelected = selected
        // Rebinds all rows, because the changed row's position is not known here.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = displayedCategories.size
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val animator = recyclerView.itemAnimator
        if (animator is SimpleItemAnimator) {
            animator.supportsChangeAnimations = false
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Relies on onCreateViewHolder always returning CategoryViewHolder.
        val viewHolder = holder as CategoryViewHolder
        val model = displayedCategories[position]
        val category = model.category

        // Set category name + count
        viewHolder.categoryName.text = category
        // A count of 12 shows as "12" through toString.
        viewHolder.categoryCount.text = model.count.toString()

        // Update checkbox state without triggering listener
        viewHolder.checkBox.setOnCheckedChangeListener(null)
        viewHolder.checkBox.isChecked = model.isSelected

        // Bold text if selected
        viewHolder.categoryName.setTypeface(null, if (model.isSelected) Typeface.BOLD else Typeface.NORMAL)

        // Checkbox listener
        viewHolder.checkBox.setOnCheckedChangeListener(CategoryCheckListener(model, viewHolder, this))

        // Row click listener
        viewHolder.itemView.setOnClickListener(CategoryRowClickListener(model, viewHolder, this))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.filter_checkbox, parent, false)
        return CategoryViewHolder(view)
    }

    /**
     * View lookups run once per holder, not on every bind.
     */
    inner class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @JvmField val checkBox: CheckBox = view.findViewById(R.id.checkBoxFirm)
        @JvmField val categoryName: TextView = view.findViewById(R.id.tvMain)
        val categoryCount: TextView = view.findViewById(R.id.tvVal)
    }
}
