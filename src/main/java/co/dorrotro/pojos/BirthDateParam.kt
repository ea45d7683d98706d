/*
 * Wraps one required birth date string, compared by value.
 */
package co.dorrotro.pojos

data class BirthDateParam(val birthDate: String) {
}
