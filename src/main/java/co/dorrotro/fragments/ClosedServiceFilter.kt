package co.dorrotro.fragments

import co.dorrotro.pojos.services.ServiceObject
import co.dorrotro.ui.model.IListItem

// Kind 0 only unboxes its flag; any other kind reports whether the service is closed.
internal class ClosedServiceFilter(
    private val kind: Int,
) : Function1<Any?, Any> {
    /**
     * The casts throw if item is not a Boolean for kind 0, or not a ServiceObject for other kinds.
     */
    override fun invoke(item: Any?): Any = when (kind) {
        0 -> {
            item as Boolean
            Unit
        }
        else -> ((item as IListItem) as ServiceObject).isClosed
    }
}
