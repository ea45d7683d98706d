package co.dorrotro.ui.model

open class BasketItem : java.io.Serializable
