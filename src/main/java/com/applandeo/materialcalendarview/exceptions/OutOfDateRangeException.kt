/*
 * An exception that carries only a message and is compared by it. Equal messages give equal
 * instances and equal hash codes, since both depend only on message.
 */
package com.applandeo.materialcalendarview.exceptions

class OutOfDateRangeException(override val message: String) : Exception(message) {
    override fun equals(other: Any?) : Boolean {
        // An identical reference returns true; otherwise only another instance of this class with
        // the same message counts as equal.
        if (this !== other) {
            return other is OutOfDateRangeException
                && (this.message == other.message)
        }
        return true
    }

    override fun hashCode(): Int {
        return 0 + this.message.hashCode()
    }

    override fun toString(): String {
        return "OutOfDateRangeException(message=$message)"
    }
}
