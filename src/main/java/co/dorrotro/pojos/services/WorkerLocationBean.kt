package co.dorrotro.pojos.services

import java.io.Serializable

/** Where the worker (driver) delivering an order is: latitude and longitude, and how to call them. */
class WorkerLocationBean : Serializable {
    /**
     * Defaults to 0.0, so a missing coordinate cannot be told apart from the real point (0, 0).
     */
    var lat: Double = 0.0
    var lon: Double = 0.0
    /** The driver's name. */
    var name: String? = null
    /** The driver's phone number. */
    var phoneNumber: String? = null
}
