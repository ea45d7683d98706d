/*
 * Click handler on the order dialog that opens a category search dialog. The apply button gets the
 * done label, and both apply and the icon report picks through a RatingListBinder bound to the
 * order dialog. Unlike the brand flow, the adapter is set even when the category list is empty. A
 * text watcher filters the list, and the order dialog's progress view is hidden after the category
 * dialog is shown.
 */
package co.dorrotro.libs.alertdialog

import app.search.ui.CategoryFilterAdapter
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import handlers.ActionClickListener as CallbackClickListener
import callbacks.FilterTextWatcher
import co.dorrotro.R
import co.dorrotro.fragments.FragmentCallback
import co.dorrotro.pojos.search.CategoriesModel

class ReorderTask(
    private val dialog: OrderDialog,
    private val categories: List<CategoriesModel>
) : View.OnClickListener {

    override fun onClick(v: View) {
        val context = dialog.context
        CategorySearchDialog(context, 2)
        val selectionRenderer = RatingListBinder(dialog)
        val categoryDialog = CategorySearchDialog(context, 2)
        // Falls back to an empty label when the context is null.
        val doneLabel = context?.getString(R.string.done_label)?.let { it } ?: ""
        categoryDialog.applyButton?.text = doneLabel
        categoryDialog.applyButton?.setOnClickListener(DialogClickListener(categoryDialog, selectionRenderer, 0))
        categoryDialog.iconView?.setOnClickListener(CallbackClickListener(1, selectionRenderer, categoryDialog))
        // The cast requires an ArrayList; any other List implementation throws here.
        categoryDialog.categories = categories as ArrayList<CategoriesModel>
        val ctx = categoryDialog.context
        val data = categoryDialog.categories
        val selectionCallback = FragmentCallback(categoryDialog, 1)
        categoryDialog.adapter = CategoryFilterAdapter(ctx, data, selectionCallback)
        categoryDialog.recyclerView?.layoutManager = LinearLayoutManager(categoryDialog.context)
        categoryDialog.recyclerView?.adapter = categoryDialog.adapter
        categoryDialog.searchField?.addTextChangedListener(FilterTextWatcher(categoryDialog, 1))
        categoryDialog.show2()
        dialog.progressView?.visibility = View.GONE
    }
}
