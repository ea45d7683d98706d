/*
 * Shows a bottom sheet for an out-of-stock menu item and lists its alternatives. Those are looked
 * up by id in ServicesModel, keeping only ones that exist and are in stock.
 */
package co.dorrotro.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import co.dorrotro.R
import co.dorrotro.databinding.FragmentOosSheetBinding
import co.dorrotro.pojos.services.MenuItemObject
import co.dorrotro.ui.model.ServicesModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment as SheetDialogFragment
import java.util.ArrayList

class OosSheetFragment : SheetDialogFragment() {
    lateinit var binding: FragmentOosSheetBinding
    /**
     * Must be set before the view is created, or onViewCreated throws on first access.
     */
    lateinit var menuItem: MenuItemObject

    /**
     * The dialog ignores back presses and outside touches, so notifyButton is the one way to close
     * it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentOosSheetBinding = DataBindingUtil.inflate(
            inflater, 2131624345, container, false, null)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding: FragmentOosSheetBinding = this.binding
        binding.setItem(menuItem)
        // The list is bound whenever alternativeItems is non-empty, even if filtering removes
        // every entry. For ids 3, 5 and 8, where 5 is not found and 8 is out of stock, only item 3
        // is listed.
        if (menuItem.alternativeItems != null && !menuItem.alternativeItems.isEmpty()) {
            val items: MutableList<MenuItemObject> = ArrayList()
            for (id in menuItem.alternativeItems) {
                val `object`: MenuItemObject =
                    ServicesModel.instance().findMenuItemById(id) ?: continue
                if (!`object`.outOfStock) {
                    items.add(`object`)
                }
            }
            binding.alternative.bindList(getString(R.string.alternatives_to, menuItem.itemLabel), ArrayList<co.dorrotro.ui.model.IListItem>(items), null)
        }
        binding.notifyButton.setOnClickListener { dismiss() } // the sheet can't be cancelled otherwise
    }
}
