/*
 * Names a base and quote pair, defaulting to zero and disabled.
 */
package co.dorrotro.pojos

data class BaseQuoteWrapper(var base: Int? = 0, var quote: Int? = 0, var name: String? = null, var isEnabled:Boolean = false) {
}
