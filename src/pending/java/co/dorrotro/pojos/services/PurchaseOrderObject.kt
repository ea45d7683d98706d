package co.dorrotro.pojos.services

open class PurchaseOrderObject : java.io.Serializable
