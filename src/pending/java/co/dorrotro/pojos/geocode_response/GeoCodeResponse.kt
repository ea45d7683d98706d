package co.dorrotro.pojos.geocode_response

open class GeoCodeResponse
