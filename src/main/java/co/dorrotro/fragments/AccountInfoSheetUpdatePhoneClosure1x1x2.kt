package co.dorrotro.fragments

import co.dorrotro.ui.model.EventManager
import co.dorrotro.utils.Utilities
import kotlinx.coroutines.CoroutineScope

/**
 * Refreshes the displayed user info once the phone update has finished.
 */
internal class AccountInfoSheetUpdatePhoneClosure1x1x2 : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Progress is hidden first, so the indicator clears even if displayUserInfo throws.
        Utilities.hideProgress()
        EventManager.getInstance().displayUserInfo()
    }
}
