package co.dorrotro.pojos.services

open class ProductCustomizationGroup : java.io.Serializable
