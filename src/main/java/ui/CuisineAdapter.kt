/*
 * Lists cuisines in one of two modes chosen at construction. Mode 1 uses a layout with a checkbox
 * and makes both the row and the checkbox respond to taps. Any other mode uses another layout and
 * only wires a tap on the image. Views are looked up once per holder, while listeners are created
 * anew on every bind.
 */
package ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import co.dorrotro.MainActivity
import co.dorrotro.fragments.CuisinesFragment
import co.dorrotro.pojos.Cuisine

class CuisineAdapter(activity: MainActivity, val cuisinesList: List<Cuisine>, private val mode: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds only the view most recently inflated in onCreateViewHolder.
     */
    lateinit var view: View
    var listener: CuisinesFragment.Callback? = null

    override fun getItemCount(): Int {
        return cuisinesList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: CuisineViewHolder

        val inflater = LayoutInflater.from(parent.context)
        view = inflater.inflate(if (mode == 1) 2131624201 else 2131624200, parent, false)
        viewHolder = CuisineViewHolder(view)
        viewHolder.rootView = view

        viewHolder.nameText = view.findViewById(2131429049)
        viewHolder.checkBox = view.findViewById(2131427642)
        viewHolder.imageView = view.findViewById(2131428263)
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as CuisineViewHolder
        val cuisine = cuisinesList[position]
        val cuisineName = cuisine.cuisineName
        val nameText = viewHolder.nameText
        nameText.text = cuisineName

        if (mode == 1) {
            val selected = cuisine.isSelected
            val c = viewHolder.checkBox
            // Both the checked and the selected state come from the cuisine's isSelected flag, so
            // a recycled row shows this item's state.
            c.isChecked = selected
            c.isSelected = cuisine.isSelected

            val view = viewHolder.rootView
            // Each listener captures the cuisine, this adapter and the position as they are at
            // bind time.
            view.setOnClickListener(
                    CuisineClickListener(cuisine, this, position)
            )

            c.setOnCheckedChangeListener(
                    CuisineCheckedChangeListener(cuisine, this, position)
            )
        } else {
            // Outside mode 1 the checkbox is not touched, and only the image reacts to taps.
            val imageView = viewHolder.imageView
            imageView.setOnClickListener(
                    CuisineImageClickListener(this, position)
            )
        }
    }

    inner class CuisineViewHolder(view: View?) : RecyclerView.ViewHolder(view!!) {
        lateinit var rootView: View
        lateinit var nameText: TextView
        lateinit var checkBox: CheckBox
        lateinit var imageView: ImageView
    }
}
