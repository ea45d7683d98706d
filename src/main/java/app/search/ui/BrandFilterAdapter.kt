/*
 * Renders a checkable list of brands, each row showing the name, a count and a checkbox, with the
 * name bold while selected. Selection is the isSelected flag on each BrandModel. brands is the
 * full list and displayedBrands holds the rows shown, which start as the same model objects. Each
 * bind attaches new check and row-click listeners tied to that row's model.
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
import co.dorrotro.libs.alertdialog.SelectionCallback
import co.dorrotro.pojos.search.BrandModel
import listeners.BrandClickListener

class BrandFilterAdapter(context: Context, mainList: ArrayList<BrandModel>?, @JvmField val dialog: SelectionCallback) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val brands = mainList
    /**
     * Copies the references, not the models, so a flag set through either list is seen by both at
     * first; a null mainList gives an empty list.
     */
    var displayedBrands: ArrayList<BrandModel> = ArrayList(brands ?: emptyList())

    fun getSelectedBrands(): List<String> {
        // Reads the full list, so selected brands missing from displayedBrands still count; models
        // with a null brand are dropped.
        return brands?.filter { it.isSelected }?.mapNotNull { it.brand } ?: emptyList()
    }

    fun setBrandSelected(name: String?, selected: Boolean) {
        // Only the first model with a matching name changes in each list; the second lookup covers
        // a displayedBrands that holds other objects than brands.
        brands?.find { it.brand == name }?.isSelected = selected
        displayedBrands.find { it.brand == name }?.isSelected = selected
        // The changed row's position is not tracked, so every row is rebound.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = displayedBrands.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val animator = recyclerView.itemAnimator
        if (animator is SimpleItemAnimator) {
            animator.supportsChangeAnimations = false
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Safe only while onCreateViewHolder returns BrandViewHolder for every view type.
        val viewHolder = holder as BrandViewHolder
        val model = displayedBrands[position]
        val brandName = model.brand

        viewHolder.brandName.text = brandName
        viewHolder.brandCount.text = model.count.toString()

        // Update checkbox state without triggering listener
        viewHolder.checkBox.setOnCheckedChangeListener(null)
        viewHolder.checkBox.isChecked = model.isSelected

        // Bold if selected
        viewHolder.brandName.setTypeface(null, if (model.isSelected) Typeface.BOLD else Typeface.NORMAL)

        // Checkbox listener
        viewHolder.checkBox.setOnCheckedChangeListener(BrandCheckListener(this, model, viewHolder))

        // Row click listener
        viewHolder.itemView.setOnClickListener(BrandClickListener(viewHolder, this, model, 1))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Uses the same filter_checkbox layout and view ids as CategoryFilterAdapter.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.filter_checkbox, parent, false)
        return BrandViewHolder(view)
    }

    inner class BrandViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val checkBox: CheckBox = view.findViewById(R.id.checkBoxFirm)
        @JvmField val brandName: TextView = view.findViewById(R.id.tvMain)
        val brandCount: TextView = view.findViewById(R.id.tvVal)
    }
}
