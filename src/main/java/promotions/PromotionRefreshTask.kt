package promotions

import co.dorrotro.ramzanactivity.RamzanWidgetHandler
import co.dorrotro.ramzanactivity.WidgetApiRequestHandler
import co.dorrotro.ui.model.ServicesModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Reloads the campaign data shown by the home screen's campaign widget ([showProgress]: with a wait dialog). */
class PromotionRefreshTask(private val showProgress: Boolean, private val handler: RamzanWidgetHandler) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The request always starts on the main thread, whatever dispatcher invokes the task. The
        // task suspends until it has started.
        withContext(Dispatchers.Main) {
            WidgetApiRequestHandler.makeApiRequest(ServicesModel.instance().appContext, handler.worker, showProgress)
        }
    }
}
