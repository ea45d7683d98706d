/*
 * Backs a list widget with plain strings, one row per entry, each inflated from the drop layout.
 * Tapping a row's text passes the adapter and the row position to a StringItemClickListener. The
 * CurrencySelectionCallback stays on the adapter as listener.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import co.dorrotro.R
import co.dorrotro.fragments.CurrencySelectionCallback

class StringListAdapter constructor(context: Context, val dataSource: List<String>, val listener: CurrencySelectionCallback) : BaseAdapter() {
    val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getCount(): Int {
        return dataSource.size
    }

    override fun getItem(position: Int): Any {
        return dataSource[position]
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val holder = ViewHolder()
        // Each call inflates a fresh row, and because no parent is passed, the layout's root
        // layout params are not applied.
        val rowView = inflater.inflate(R.layout.language_drop_layout, null)
        holder.textView = rowView.findViewById(R.id.value_container)

        rowView.tag = holder
        holder.textView?.text = dataSource[position]
        holder.textView?.setOnClickListener(StringItemClickListener(this, position))

        return rowView
    }

    inner class ViewHolder {
        var textView: TextView? = null
    }
}
