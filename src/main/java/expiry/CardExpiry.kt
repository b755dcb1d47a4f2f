/*
 * Compares the card's expiry and today as month counts from year zero, so days never matter.
 */
package expiry

import java.util.Calendar

/**
 * Month ("M") and year ("yyyy") of a card's expiry. A card is good through the last day of that
 * month, so it is expired only once the month is over.
 */
fun isCardExpired(month: String, year: String): Boolean {
    val today = Calendar.getInstance()
    // Calendar.MONTH is zero-based, hence the +1; a card month equal to today's month is not
    // expired.
    val currentMonths = today.get(Calendar.YEAR) * 12 + today.get(Calendar.MONTH) + 1
    return year.toInt() * 12 + month.toInt() < currentMonths
}
