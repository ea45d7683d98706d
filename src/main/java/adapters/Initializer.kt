/*
 * Declares an empty singleton that has no state or behaviour.
 */
package adapters

object Initializer
