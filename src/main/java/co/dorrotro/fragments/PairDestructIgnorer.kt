package co.dorrotro.fragments

/**
 * A no-op callback: invoking it has no effect.
 */
class PairDestructIgnorer() : Function1<Pair<*, *>, Unit> {
    override fun invoke(p1: Pair<*, *>) {
        // both components of the pair are ignored
    }
}
