/*
 * Holds a numeric date and timestamp; both default to zero.
 */
package co.dorrotro.pojos

class Id {
    var date: Long = 0
    var timestamp = 0
}
