package co.dorrotro.ramzanactivity

/**
 * The state is nullable; null changes nothing, like any other value.
 */
internal class RamzanWidgetHandlerLoadClosure1x1(private val handler: RamzanWidgetHandler) : ((Int?) -> Unit) {
	// 0 hides the root view, 1 shows it, anything else is ignored
	override operator fun invoke(state: Int?) {
		when (state) {
			0 -> handler.showHideRootOnly(false)
			1 -> handler.showHideRootOnly(true)
		}
	}
}
