/*
 * Maps item strings to Boolean results; the whole map may be null.
 */
package co.dorrotro.pojos

data class ValidateItemsResponse(val items: Map<String, Boolean>?)
