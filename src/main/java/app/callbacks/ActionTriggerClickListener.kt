package app.callbacks

import android.view.View
import androidx.fragment.app.FragmentActivity
import co.dorrotro.R
import co.dorrotro.dealdiscounts.model.DiscountModel
import co.dorrotro.fragments.ProfileFragment
import co.dorrotro.libs.alertdialog.ListDialog
import co.dorrotro.pojos.services.MenuItemObject
import co.dorrotro.utils.LocaleUtils
import listeners.ListItemSelectListener
import java.util.Locale

/** Click listener shared by several screens; [type] is the place that creates it. */
class ActionTriggerClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            3 -> showLanguages((target as ProfileFragment).requireActivity()) // ProfileFragment: language
            else -> { // ProductListAdapter: header of a deal row shows the deal's details
                val menuItem = target as MenuItemObject
                // Only a DiscountModel stored under 0 in extraTagsMap shows anything; otherwise
                // the tap is ignored.
                val deal = menuItem.extraTagsMap[0] as? DiscountModel ?: return
                // The details need a context, so a null view ignores the tap.
                view?.let { deal.showDescription(it.context) }
            }
        }
    }

    companion object {
        /** The language list; a new language is applied and the screen restarts in it. */
        @JvmStatic
        fun showLanguages(activity: FragmentActivity) {
            val dialog = ListDialog<Any>(activity, R.layout.recycler_view_search_item)
            dialog.setItems(ArrayList(LocaleUtils.parseLanguageOptions(activity)))
            dialog.setTitle(activity.getString(R.string.select_language))
            dialog.setItemCallback(ListItemSelectListener(dialog) { value ->
                val locale = value as Locale
                // Only the language is compared, so another region of the current language changes
                // nothing.
                if (locale.language != Locale.getDefault().language) {
                    LocaleUtils.setAppLocale(activity, locale)
                    // recreate rebuilds the activity so its strings load in the new locale.
                    activity.recreate()
                }
            })
            dialog.show2()
        }
    }
}
