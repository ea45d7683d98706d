package co.dorrotro.pojos.services

open class ServiceScheduleBean : java.io.Serializable
