package co.dorrotro.pojos.services

open class MenuItemObject : java.io.Serializable
