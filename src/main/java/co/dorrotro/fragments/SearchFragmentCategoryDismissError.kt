/*
 * Hides the shared loader after an error, only while the fragment is added.
 */
package co.dorrotro.fragments

import co.dorrotro.utils.Utilities

internal fun SearchFragment.dismissLoaderAfterError() {
        if (isAdded) {
            Utilities.dismissLoader()
        }
    }
