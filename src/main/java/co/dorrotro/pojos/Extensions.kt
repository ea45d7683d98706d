/*
 * Converts nullable epoch-millisecond Longs to Joda local date-times or display strings; null
 * yields null.
 */
package co.dorrotro.pojos

import java.util.Date

import org.joda.time.LocalDateTime

fun Long?.toLocalDate(): LocalDateTime? =
    this?.let { LocalDateTime.fromDateFields(Date(it)) }

/**
 * Month abbreviation follows the default locale; the time shown is the default zone's wall-clock
 * time.
 */
fun Long?.toDateReadable(): String? =
    this?.let { LocalDateTime.fromDateFields(Date(it)).toString("dd MMM yyyy, HH:mm") }
