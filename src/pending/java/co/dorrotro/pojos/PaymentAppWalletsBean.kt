package co.dorrotro.pojos

open class PaymentAppWalletsBean : java.io.Serializable
