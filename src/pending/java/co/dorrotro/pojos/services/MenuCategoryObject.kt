package co.dorrotro.pojos.services

open class MenuCategoryObject : java.io.Serializable
