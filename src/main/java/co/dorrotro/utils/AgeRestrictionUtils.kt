/*
 * Decides whether an age-restricted collection still needs a legal-age prompt. It maps labels onto
 * four fixed category keys and keeps one confirmation flag per category plus a global one. It also
 * computes age in whole years from a day/month/year birth date.
 */
package co.dorrotro.utils

import android.os.Build
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Locale

object AgeRestrictionUtils {
    /**
     * Insertion-ordered flags, one for each key that matchRestrictedCategory can return, so a
     * lookup with its result always finds an entry.
     */
    val restrictedCategories = linkedMapOf("Alcohol" to false, "Beer" to false, "Spirits" to false, "Wine & Sparkling" to false)
    var adultConfirmed = false

    fun matchRestrictedCategory(label: String): String? {
        return when {
            label.equals("Alcohol", ignoreCase = true) -> "Alcohol"
            label.equals("Beer", ignoreCase = true) -> "Beer"
            label.equals("Spirits", ignoreCase = true) -> "Spirits"
            label.equals("Wine & Sparkling", ignoreCase = true) -> "Wine & Sparkling"
            else -> null
        }
    }

    fun isAdult(dateOfBirth: String): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val formatter = DateFormats.dayMonthYearFormatter()
            val date = LocalDate.parse(dateOfBirth.replace(" ", ""), formatter)
            val currentDate = LocalDate.now()
            ChronoUnit.YEARS.between(date, currentDate) >= 18
        } else {
            val format = SimpleDateFormat("d/M/yyyy", Locale.US)
            // Spaces are stripped before parsing in both branches; if parse yields null the person
            // is treated as not adult.
            val date = format.parse(dateOfBirth.replace(" ", "")) ?: return false
            val dob = Calendar.getInstance().also { it.time = date }
            val today = Calendar.getInstance()
            var age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR)
            // Example: today's year minus birth year is 18, but today's day-of-year is 100 and the
            // birthday's is 150, so age drops to 17 and the result is false.
            if (today.get(Calendar.DAY_OF_YEAR) < dob.get(Calendar.DAY_OF_YEAR)) age--
            age >= 18
        }
    }
}
