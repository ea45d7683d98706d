/*
 * Lists default locations using two row kinds: a labelled row for each location, or a single
 * placeholder row with a no-locations message when there are none. setDefaultLocations turns an
 * empty list into one null entry. getItemViewType maps that null to the placeholder type, and
 * onCreateViewHolder then inflates the second layout for it. Clicks on a location row go to an
 * AddressActionListener built from the value 1, the location and the adapter.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.dorrotro.R
import co.dorrotro.pojos.AddressObject
import co.dorrotro.pojos.DefaultLocation
import app.callbacks.AddressActionListener

class DefaultLocationAdapter constructor(@JvmField val onItemClick: (AddressObject) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val TYPE_ITEM = 35
    private val TYPE_NO_DATA = 36

    /**
     * Null entries stand only for the placeholder row, and the list holds no value until
     * setDefaultLocations first runs.
     */
    lateinit var defaultLocationsData: List<DefaultLocation?>

    class DefaultLocationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val label: TextView
        val container: View

        init {
            label = itemView.findViewById(2131429097)
            container = itemView.findViewById(2131428812)
        }
    }

    class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val messageView: TextView

        init {
            messageView = itemView.findViewById(2131429044)
        }
    }

    // An empty list is shown as a single placeholder row.
    fun setDefaultLocations(data: List<DefaultLocation>) {
        var defaultLocations: List<DefaultLocation?> = data
        if (defaultLocations.isEmpty()) {
            val nullPlaceHolder = ArrayList<DefaultLocation?>()
            nullPlaceHolder.add(null)
            defaultLocations = nullPlaceHolder

        }
        this.defaultLocationsData = defaultLocations
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Reading the lateinit list before setDefaultLocations has run throws, and the catch
        // reports zero rows instead.
        return try {
            defaultLocationsData.size
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (defaultLocationsData[position] == null) {
            TYPE_NO_DATA
        } else {
            TYPE_ITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val defaultLocation = defaultLocationsData[position]
        // The holder's class follows the view type chosen from the entry, so a null entry reaches
        // only the footer branch and a location only the label branch.
        if (holder is DefaultLocationViewHolder) {
            val curHolder = holder
            curHolder.label.text = defaultLocation?.label
            curHolder.container.setOnClickListener(AddressActionListener(1, defaultLocation, this))
        }
        if (holder is FooterViewHolder) {
            val footerViewHolder = holder
            footerViewHolder.messageView.setText(R.string.no_default_locations)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than TYPE_ITEM gets the footer layout and holder.
        return if (viewType == TYPE_ITEM) {
            val view: View = LayoutInflater.from(parent.context).inflate(2131624315, parent, false)
            DefaultLocationViewHolder(view)
        } else {
            val view: View = LayoutInflater.from(parent.context).inflate(2131624316, parent, false)
            FooterViewHolder(view)
        }
    }
}
