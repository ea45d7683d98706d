/*
 * Optional browser and screen properties, all null by default; backticks let one name start with a
 * digit.
 */
package co.dorrotro.pojos

data class BrowserDetails(
    val `3DSecureChallengeWindowSize`: String? = null,
    val acceptHeaders: String? = null,
    val colorDepth: Int? = null,
    val javaEnabled: Boolean? = null,
    val language: String? = null,
    val screenHeight: Int? = null,
    val screenWidth: Int? = null,
    val timeZone: Int? = null
)
