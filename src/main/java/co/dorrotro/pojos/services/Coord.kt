package co.dorrotro.pojos.services

import java.io.Serializable

/** A point: latitude and longitude. */
data class Coord(@JvmField val lat: Double?, @JvmField val lon: Double?) : Serializable
