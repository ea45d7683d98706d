/*
 * Non-cancelable category filter dialog on BaseDialog with the dialog_category layout, laid out
 * like BrandSearchDialog but holding categories. Views come from contentView during property
 * initialization and stay null when the layout lacks the id. Other code assigns adapter and
 * categories, while selectedNames and selectedCategories hold the current selection.
 */
package co.dorrotro.libs.alertdialog

import co.dorrotro.R

import app.search.ui.CategoryFilterAdapter
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import co.dorrotro.pojos.search.CategoriesModel

class CategorySearchDialog(context: Context, val mode: Int) : BaseDialog<CategorySearchDialog>(context) {

    override fun getLayoutId(): Int = R.layout.dialog_category

    var adapter: CategoryFilterAdapter? = null
    var categories: ArrayList<CategoriesModel>? = null
    val selectedCategories = ArrayList<String>()
    val applyButton: Button? = contentView.findViewById(R.id.save_cart)
    val iconView: ImageView? = contentView.findViewById(R.id.icon)
    val searchField: EditText? = contentView.findViewById(R.id.fullname)
    val recyclerView: RecyclerView? = contentView.findViewById(R.id.feedback_recycler_view)
    val selectedNames = ArrayList<String>()

    override fun show(): AlertDialog {
        // Mode 4 hides the apply button; other modes show it as the layout defines.
        if (4 == mode) {
            applyButton?.visibility = View.GONE
        }
        return super.show()
    }

    init {
        setCancelable(false)
    }
}
