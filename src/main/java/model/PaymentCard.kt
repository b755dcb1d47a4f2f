/*
 * The class is sealed, so a when over PaymentCard can list every kind; amounts stay Doubles and
 * expiry stays a Date, with no display formatting here.
 */
package model

import java.util.Date

/** A card of the profile wallet. */
sealed class PaymentCard {
    data class BankCard(val name: String, val value: Double) : PaymentCard()

    data class CreditCard(
        val brand: String,
        val expirationDate: Date,
        val lastFour: String,
        val holder: String
    ) : PaymentCard()

    data class CreditCardSummary(
        val brand: String,
        val expirationDate: Date,
        val lastFour: String
    ) : PaymentCard()

    data class GiftCard(val balance: Double, val number: String) : PaymentCard()
}
