package co.dorrotro.pojos

open class Questionnaire : java.io.Serializable
