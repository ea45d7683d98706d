/*
 * Adds two Long? extensions that pass epoch milliseconds through Date into Joda's
 * LocalDateTime.fromDateFields.
 */
package co.dorrotro.pojos

import java.util.Date

import org.joda.time.LocalDateTime

fun Long?.toLocalDate() {
    LocalDateTime.fromDateFields(this?.let { Date(it) })
}

fun Long?.toDateReadable() {
    LocalDateTime.fromDateFields(this?.let { Date(it) })
}
