package common

/** Marks a class that provides values to the rating and measurement code. */
interface Provider
