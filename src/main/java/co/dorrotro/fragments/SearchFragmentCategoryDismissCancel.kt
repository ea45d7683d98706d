/*
 * Hides the shared loader after cancellation, only while the fragment is added.
 */
package co.dorrotro.fragments

import co.dorrotro.utils.Utilities

internal fun SearchFragment.dismissLoaderAfterCancel() {
        if (isAdded) {
            Utilities.dismissLoader()
        }
    }
