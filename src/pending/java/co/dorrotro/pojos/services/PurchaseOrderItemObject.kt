package co.dorrotro.pojos.services

open class PurchaseOrderItemObject : java.io.Serializable
