/*
 * Shows tip options as buttons in a list built on the app's base list adapter. Binding styles each
 * button from its option's isSelected flag. Each holder gets a TipClickListener when it is
 * created; that listener flips the flags, calls notifyDataSetChanged and reports to listener2, so
 * the next bind redraws the current choice.
 */
package tips

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.recyclerview.widget.RecyclerView

import app.home.ServiceListAdapter as BaseListAdapter
import androidx.core.content.ContextCompat as ColorResolver
import co.dorrotro.MainActivity
import co.dorrotro.fragments.CheckoutCallbackHandler as TipSelectionListener
import co.dorrotro.ui.model.TipOption

import java.util.ArrayList

class TipOptionAdapter(activity: MainActivity, list: ArrayList<TipOption>, val listener2: TipSelectionListener) : BaseListAdapter<TipOption>(activity, list) {

    override fun createViewHolder(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder? {
        val rootView = inflater.inflate(2131624414, parent, false)
        val viewHolder = TipViewHolder(rootView)
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TipViewHolder) {
            // Assumes every position holds a non-null TipOption.
            val obj = getItem(position) as TipOption?
            val tipLabel = obj!!.tipLabel

            val button = holder.button
            button.setText(tipLabel)
            // Labels are upper-cased except for the "Other" option, which is matched
            // case-insensitively.
            button.setAllCaps(!obj!!.tipLabel.equals("Other", ignoreCase = true))
            if (obj!!.isSelected) {
                button.setBackground(context.getResources().getDrawable(2131231703))
                button.setTypeface(Typeface.defaultFromStyle(1))

                val selectedTextColor = ColorResolver.getColor(context, 2131101361)
                button.setTextColor(selectedTextColor)
                // setSelected mirrors the flag because TipClickListener reads the button's
                // selected state to decide whether a click clears the tip.
                button.setSelected(true)
            } else {
                button.setBackground(context.getResources().getDrawable(2131231702))
                button.setTypeface(Typeface.defaultFromStyle(0))

                val notSelectedTextColor = ColorResolver.getColor(context, 2131100942)
                button.setTextColor(notSelectedTextColor)
                button.setSelected(false)
            }
        }
    }

    inner class TipViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val button: Button

        init {
            button = view.findViewById(2131429085)
            // The listener is attached once per holder and reads adapterPosition at click time, so
            // a recycled holder acts on the item it currently shows.
            button.setOnClickListener(TipClickListener(this@TipOptionAdapter, this))
        }
    }
}
