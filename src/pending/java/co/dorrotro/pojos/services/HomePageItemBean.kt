package co.dorrotro.pojos.services

open class HomePageItemBean : java.io.Serializable
