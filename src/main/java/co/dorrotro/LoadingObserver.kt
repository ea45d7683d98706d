package co.dorrotro

/** [MainActivity.flagLiveData] changed; [type] 0: the navigation bar's tabs are shown or hidden again. */
class LoadingObserver(private val target: Any, private val type: Int) : (Any) -> Unit {
    override fun invoke(value: Any) {
        // The value is ignored; the activity works out the bar's state itself.
        when (type) {
            else -> (target as MainActivity).updateNavBarVisibility()
        }
    }
}
