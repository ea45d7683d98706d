/*
 * Builds a list dialog of selectable entries, each a row inflated from address_view_alertdialog
 * with a text label and an icon resource. setItems stores the pairs and rebuilds the rows in
 * itemContainer, wiring each row's click to ItemClickListener with this dialog and the row's item.
 * AddressObject items get extra styling: grey text for virtual addresses when highlightVirtual is
 * set, and a sea indicator shown or hidden by hasSeaArea. Subclasses supply the layout and the
 * titles.
 */
package co.dorrotro.libs.alertdialog

import co.dorrotro.R

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import co.dorrotro.pojos.AddressObject
import sysabex.ItemClickListener

abstract class AddressListDialog(
    windowContext: Context,
    cancelable: Boolean,
    val highlightVirtual: Boolean
) : BaseDialog2(windowContext, cancelable) {

    var onItemSelected: ((Any) -> Unit)? = null
    /**
     * JvmName renames the generated setter so it does not clash on the JVM with setItems(List)
     * below.
     */
    @set:JvmName("setItemsValue")
    var items: List<Pair<Any, Int>> = emptyList()

    /**
     * Kotlin runs initializers in declaration order, so this block runs before inflater, titleView
     * and itemContainer below are assigned.
     */
    init {
        createDialog()
    }

    val inflater: LayoutInflater? = LayoutInflater.from(this.windowContext)
    val titleView: TextView? = findViewViaId(R.id.list_title) as TextView?
    val itemContainer: LinearLayoutCompat? = findViewViaId(R.id.root_layout) as LinearLayoutCompat?

    fun setItems(dataList: List<Pair<Any, Int>>) {
        items = dataList
        itemContainer?.apply {
            // Rows from an earlier call are removed, so calling setItems twice shows only the
            // second list.
            removeAllViews()
            dataList.forEach { (item, iconRes) ->
                val view = inflater?.inflate(R.layout.address_view_alertdialog, null, false) ?: return@forEach
                view.setOnClickListener(ItemClickListener(1, this@AddressListDialog, item))
                val label = view.findViewById<TextView>(R.id.title)
                // Other item types keep the layout's text colour and indicator; only their
                // toString and icon are applied.
                if (item is AddressObject) {
                    if (item.isVirtual && highlightVirtual) {
                        label.setTextColor(Color.GRAY)
                    } else {
                        label.setTextColor(Color.BLACK)
                    }
                    val seaIndicator = view.findViewById<View>(R.id.sea_flag_indicator)
                    if (item.hasSeaArea) {
                        seaIndicator.visibility = View.VISIBLE
                    } else {
                        seaIndicator.visibility = View.GONE
                    }
                }
                label?.text = item.toString()
                view.findViewById<AppCompatImageView>(R.id.imgIcon)?.setImageResource(iconRes)
                addView(view)
            }
        }
    }
}
