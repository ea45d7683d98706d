/*
 * Groups the browser name, browser details and IP address of a device.
 */
package co.dorrotro.pojos

data class DeviceData(
    val browser: String? = null,
    val browserDetails: BrowserDetails? = null,
    val ipAddress: String? = null
)
