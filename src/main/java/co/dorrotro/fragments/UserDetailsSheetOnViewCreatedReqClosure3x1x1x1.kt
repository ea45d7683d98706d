/*
 * A suspend function object that ignores its scope and asks the `EventManager` singleton to
 * display user info.
 */
package co.dorrotro.fragments

import co.dorrotro.ui.model.EventManager
import kotlinx.coroutines.CoroutineScope

internal class UserDetailsSheetOnViewCreatedReqClosure3x1x1x1 : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        EventManager.instance.displayUserInfo()
    }
}
