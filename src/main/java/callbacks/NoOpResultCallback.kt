package callbacks

import co.dorrotro.ui.model.ServicesModel

/** Basket result nobody waits for. */
class NoOpResultCallback : ServicesModel.ResultCallback {
    /**
     * The result is dropped; any value, null included, is ignored.
     */
    override fun onResult(result: Any?) {
    }
}
