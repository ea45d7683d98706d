package co.dorrotro.pojos.services

import java.io.Serializable

/** Where the worker (driver) delivering an order is: latitude and longitude. */
class WorkerLocationBean : Serializable {
    var lat: Double = 0.0
    var lon: Double = 0.0
}
