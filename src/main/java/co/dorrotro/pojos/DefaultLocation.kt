/*
 * A named coordinate with mutable fields, with country defaulting to "PK".
 */
package co.dorrotro.pojos

class DefaultLocation(
    var lat: Double,
    var lon: Double,
    var label: String,
    var country: String = "PK",
    var uid: String = ""
)
