package co.dorrotro.pojos.services

open class PurchaseOrderParam : java.io.Serializable
