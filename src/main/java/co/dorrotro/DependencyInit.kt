package co.dorrotro

/** Lazy value of [MainActivity]; [type] 0: the timer that refreshes the active orders every minute. */
class DependencyInit(private val target: Any, private val type: Int) : () -> Any {
    override fun invoke(): Any {
        // Every type builds the timer; target must be a MainActivity.
        return when (type) {
            else -> RefreshOrdersTimer(target as MainActivity)
        }
    }
}
