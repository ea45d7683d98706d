package co.dorrotro

/** Told whether an inventory load succeeded; the plain one only lets the load run. */
open class TipSelectionListener(private val onLoaded: ((Boolean) -> Unit)? = null) : (Boolean) -> Unit {
    override fun invoke(loaded: Boolean) {
        // Without onLoaded, the result is dropped.
        onLoaded?.invoke(loaded)
    }
}
