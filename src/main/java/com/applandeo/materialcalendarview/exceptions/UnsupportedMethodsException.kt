/*
 * A RuntimeException that carries only a message and is compared by it. Equal messages give equal
 * instances and equal hash codes, and toString shows the message.
 */
package com.applandeo.materialcalendarview.exceptions

class UnsupportedMethodsException (override val message: String) : RuntimeException(message) {
    override fun equals(other: Any?) : Boolean {
        if (this !== other) {
            return other is UnsupportedMethodsException
                && (this.message == other.message)
        }
        return true
    }

    override fun hashCode(): Int {
        return 0 + this.message.hashCode()
    }

    override fun toString(): String {
        return "UnsupportedMethodsException(message=$message)"
    }
}
