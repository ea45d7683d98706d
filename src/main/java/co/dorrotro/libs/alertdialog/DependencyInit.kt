/*
 * Click handler on the order dialog that opens a brand search dialog. The apply button gets the
 * done label, and both apply and the icon report picks back through a SelectedItemsRenderer bound
 * to the order dialog. The list adapter is set only when the brand list is non-empty, a text
 * watcher filters the list as the user types, and the order dialog's progress view is hidden after
 * the brand dialog is shown.
 */
package co.dorrotro.libs.alertdialog

import app.search.ui.BrandFilterAdapter
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import co.dorrotro.R
import co.dorrotro.pojos.search.BrandModel
import co.dorrotro.utils.CommonUtils
import co.dorrotro.libs.alertdialog.SelectionCallback as BrandDialogCallback

class DependencyInit(
    private val dialog: OrderDialog,
    private val brands: List<BrandModel>
) : View.OnClickListener {

    override fun onClick(v: View) {
        val context = dialog.context
        BrandSearchDialog(context, 2)
        val selectionRenderer = SelectedItemsRenderer(dialog)
        val brandDialog = BrandSearchDialog(context, 2)
        // Falls back to an empty label when the context is null.
        val doneText = context?.getString(R.string.done_label)?.let { it } ?: ""
        brandDialog.applyButton?.text = doneText
        brandDialog.applyButton?.setOnClickListener(BrandApplyListener(brandDialog, selectionRenderer))
        brandDialog.iconView?.setOnClickListener(SelectionSubmitClickListener(brandDialog, selectionRenderer))
        if (CommonUtils.isNotEmpty(brands)) {
            // The cast requires the caller to pass an ArrayList; any other List implementation
            // throws here.
            brandDialog.brands = brands as ArrayList<BrandModel>
            val ctx = brandDialog.context
            brandDialog.adapter = BrandFilterAdapter(ctx, brandDialog.brands, BrandDialogCallback(brandDialog, 0))
            // The layout manager and adapter are set together, so an empty brand list leaves the
            // list with neither.
            brandDialog.recyclerView?.layoutManager = LinearLayoutManager(brandDialog.context)
            brandDialog.recyclerView?.adapter = brandDialog.adapter
        }
        brandDialog.searchField?.addTextChangedListener(BrandSearchWatcher(brandDialog))
        brandDialog.show2()
        dialog.progressView?.visibility = View.GONE
    }
}
