package co.dorrotro.pojos.services

open class HomePageCategoryBean : java.io.Serializable
