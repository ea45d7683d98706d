/*
 * Adds a quantity string and context-dependent styled price and price-label text to list items.
 */
package co.dorrotro.ui.model

import android.content.Context
import android.text.SpannableString

import java.io.Serializable

interface IProductItem: IListItem, Serializable {
    val itemQty: String?
    fun getItemPrice(context: Context): SpannableString?
    fun getPriceLabel(context: Context): SpannableString?
}
