/*
 * Shows the category filter only when the services model holds categories, then hides the shared
 * loader.
 */
package co.dorrotro.fragments

import android.view.View
import androidx.lifecycle.Lifecycle
import co.dorrotro.utils.CommonUtils
import co.dorrotro.utils.Utilities

internal fun SearchFragment.updateCategoryFilterVisibility() {
        // An early return here leaves the loader showing, for example when the fragment is not
        // resumed.
        if (!isAdded || isDetached || view == null || lifecycle.currentState != Lifecycle.State.RESUMED) return
        binding.layoutFilter.visibility = if (CommonUtils.isNotEmpty(servicesModel.categories.distinct())) View.VISIBLE else View.GONE
        Utilities.dismissLoader()
    }
