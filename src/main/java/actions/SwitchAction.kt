package actions

import co.dorrotro.MainActivity
import co.dorrotro.base.activity.MyAppCompatActivity

/** A pending "show the product's alternatives" of the deal screen, run once the product screen is back. */
class SwitchAction(
    private val kind: Int,
    private val payload: MyAppCompatActivity.OneShotRunnablePayload,
    private val activity: MainActivity,
) : () -> Unit {
    override fun invoke() {
        // Each call builds a new mutable map whose only entry is the activity under this key.
        payload.callback.invoke(mutableMapOf<String, Any?>("0xcafe" to activity))
    }
}
