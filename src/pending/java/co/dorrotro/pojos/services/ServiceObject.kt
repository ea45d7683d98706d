package co.dorrotro.pojos.services

open class ServiceObject : java.io.Serializable
