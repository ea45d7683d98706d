package co.dorrotro.pojos.services

open class ProductCustomizationItem : java.io.Serializable
