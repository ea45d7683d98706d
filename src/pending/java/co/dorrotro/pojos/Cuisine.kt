package co.dorrotro.pojos

open class Cuisine : java.io.Serializable
