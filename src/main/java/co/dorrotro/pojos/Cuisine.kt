package co.dorrotro.pojos

import java.io.Serializable

/** A cuisine the stores can be filtered by. */
class Cuisine(var cuisineName: String = "") : Serializable {
    /**
     * Filter state kept on the object; every cuisine starts unselected.
     */
    var isSelected: Boolean = false
}
