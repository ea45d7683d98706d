/*
 * Binds service items into rows that show an image, a title, comma-joined tags and a nested
 * product list. Tapping a row's container opens that provider. The product list and footer appear
 * only when the model has menu items for the service's thirdPartyUid, and the footer then also
 * follows a checkbox in the row. The nested list is bound on first use and rebound with a refresh
 * after that.
 */
package ui

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import app.home.ServiceListAdapter as BaseListAdapter

import co.dorrotro.pojos.CollectionData
import co.dorrotro.pojos.services.ServiceObject
import co.dorrotro.ui.components.ProductListView
import co.dorrotro.ui.model.IListItem

import com.facebook.drawee.view.SimpleDraweeView

class ServiceListAdapter(context: Context, list: List<IListItem>) : BaseListAdapter<IListItem>(context, list) {
    var services: List<IListItem>? = list
    /**
     * Null when the context is not a FragmentActivity, in which case
     * ServiceFavoriteClickListener's cast fails.
     */
    var activity: FragmentActivity? = context as? FragmentActivity

    override fun createViewHolder(viewType: Int, inflater: LayoutInflater?, parent: ViewGroup?): RecyclerView.ViewHolder? {
        val rootView = inflater!!.inflate(2131624202, parent, false)

        val holder = ServiceViewHolder(rootView)
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder2 = holder as ServiceViewHolder
        // Every item must be a ServiceObject, or the cast throws.
        val service = services!![position] as ServiceObject
        val itemImageUrl = service.itemImageUrl
        holder2.imageView.setImageURI(itemImageUrl)

        val label = service.label
        holder2.titleView.setText(label)

        val serviceTags = service.storeTags

        val tags: String

        // Tags are joined with a bare comma, so [Pizza, Sushi] gives "Pizza,Sushi". Otherwise the
        // subtitle is cleared so a recycled row drops the previous item's tags.
        if (serviceTags != null && serviceTags.isNotEmpty()) {
            tags = TextUtils.join(",", service.storeTags)
            holder2.subtitleView.setText(tags)
        } else holder2.subtitleView.setText("")

        holder2.container.setOnClickListener(ServiceFavoriteClickListener(this, service))

        val uid = service.thirdPartyUid
        val menuItems = model.getMenuItemsByThirdPartyUid(uid)
        val productList = holder2.productList
        if (menuItems != null && menuItems.isNotEmpty()) {
            productList.visibility = View.VISIBLE
            // The footer is shown only while the row's checkbox is checked.
            holder2.footer.visibility = if (holder2.itemView.findViewById<AppCompatCheckBox>(2131427973).isChecked) View.VISIBLE else View.GONE
            // On the first bind the nested list gets its item layout and is then bound; later
            // binds rebind it and notify its adapter.
            if (productList.adapter == null) {
                productList.setItemLayout(2131624203)
                val collectionData = CollectionData("my_favorites", "Favorites", CollectionData.Type.FAVORITES)
                productList.bindList("", ArrayList<IListItem>(menuItems), collectionData, false)

            } else {
                if (productList.adapter != null) {
                    val collectionData = CollectionData("my_favorites", "Favorites", CollectionData.Type.FAVORITES)
                    productList.bindList("", ArrayList<IListItem>(menuItems), collectionData, false)
                    productList.adapter!!.notifyDataSetChanged()
                }
            }
        } else {
            // Both are hidden explicitly because holders are reused for services that may have had
            // menu items.
            productList.visibility = View.GONE
            holder2.footer.visibility = View.GONE
        }
    }

    class ServiceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val container: RelativeLayout
        val imageView: SimpleDraweeView
        val titleView: TextView
        val subtitleView: TextView
        val footer: RelativeLayout
        val productList: ProductListView

        init {
            container = view.findViewById(2131428959)
            imageView = view.findViewById(2131428245)
            titleView = view.findViewById(2131428708)
            subtitleView = view.findViewById(2131428967)
            footer = view.findViewById(2131428331)
            productList = view.findViewById(2131427970)
            val checkBox = view.findViewById<AppCompatCheckBox>(2131427973)
            // The checkbox listener receives this holder and is attached once per holder.
            checkBox.setOnCheckedChangeListener(CategoryFilter(this))
        }
    }
}
