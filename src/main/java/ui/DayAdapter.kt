/*
 * Each DayEntry is drawn as one text row, black when enabled and grey otherwise. A tapped row goes
 * to IntentTask with this adapter and kind 3, and the entry itself travels in the row's plain tag.
 */
package ui

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import callbacks.ShowDayNameListener
import co.dorrotro.databinding.ListItemTimePickerBinding
import co.dorrotro.libs.alertdialog.IntentTask

/** The days of the time picker, then the time slots of the picked day. */
class DayAdapter(
    val context: Context,
    val items: ArrayList<DayEntry>,
    val callback: ShowDayNameListener?,
) : BaseAdapter() {

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Any = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row keeps its binding under the R.id.label key, because the plain tag holds
        // the entry.
        val binding = (convertView?.getTag(co.dorrotro.R.id.label) as? ListItemTimePickerBinding)
            ?: ListItemTimePickerBinding.inflate(LayoutInflater.from(context), parent, false)
        val view = binding.root
        view.setTag(co.dorrotro.R.id.label, binding)
        val entry = items[position]
        binding.label.text = entry.label
        binding.label.setTextColor(if (entry.enabled) Color.BLACK else Color.GRAY)
        // Set on every bind, so a recycled row always carries its current entry for the click
        // handler.
        view.tag = entry
        view.setOnClickListener(IntentTask(this, 3))
        return view
    }
}
