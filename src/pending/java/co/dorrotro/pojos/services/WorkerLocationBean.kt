package co.dorrotro.pojos.services

open class WorkerLocationBean : java.io.Serializable
