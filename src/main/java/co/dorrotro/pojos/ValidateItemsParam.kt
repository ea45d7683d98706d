/*
 * Holds a nullable list of item strings to be validated.
 */
package co.dorrotro.pojos

data class ValidateItemsParam(val items: List<String>?)
