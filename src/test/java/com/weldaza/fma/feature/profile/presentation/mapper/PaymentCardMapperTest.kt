/*
 * Checks the card mappers and isCardExpired under Robolectric. Expiry dates are built relative to
 * today with Calendar.add, so the expectations hold on any run day. Currency expectations assume a
 * default locale that writes a dollar sign and two decimals.
 */
package com.weldaza.fma.feature.profile.presentation.mapper

import android.content.Context
import android.view.ContextThemeWrapper
import com.weldaza.st.judemedicalcenter35641.R
import expiry.isCardExpired
import model.PaymentCard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class PaymentCardMapperTest {

    /** Themed like the app's screens, which give the text colours. */
    private val context: Context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    /**
     * Calendar.add rolls the year as needed, so -1 from the first month of a year lands in the
     * last month of the year before.
     */
    private fun monthsFromNow(months: Int): Calendar =
        Calendar.getInstance().apply { add(Calendar.MONTH, months) }

    private fun date(months: Int): Date = monthsFromNow(months).time

    @Test
    fun cardsBecomeItems() {
        val positive = PaymentCard.BankCard("Savings", 12.5).toCardItem(context)
        val negative = PaymentCard.BankCard("Savings", -3.0).toCardItem(context)
        assertEquals("Savings", positive.title)
        assertEquals("$12.50", positive.value)
        // Checks only that the sign changes the colour, not which colours are used.
        assertNotEquals(positive.valueColor, negative.valueColor)

        // Brand matching is case-sensitive, so the lower-case spelling of a known brand gets the
        // generic icon.
        mapOf(
            "Visa" to R.drawable.ic_credit_card_visa,
            "MasterCard" to R.drawable.ic_credit_card_mastercard,
            "Discover" to R.drawable.ic_credit_card_discover,
            "AmericanExpress" to R.drawable.ic_credit_card_amex,
            "visa" to R.drawable.ic_credit_card_generic
        ).forEach { (brand, icon) ->
            assertEquals(icon, PaymentCard.CreditCard(brand, date(1), "4242", "Ann").toCreditCardItem(context).icon)
        }
        // One month back is past the expiry month, so the card is expired and its date text starts
        // with "Expired ".
        val expired = PaymentCard.CreditCard("Visa", date(-1), "4242", "Ann Lee").toCreditCardItem(context)
        assertEquals(listOf("Visa", "4242", "Ann Lee"), listOf(expired.cardName, expired.digits, expired.nameCard))
        assertTrue(expired.expired && expired.isCreditCard && expired.expirationDate.startsWith("Expired "))
        // A summary gets the fixed name "Credit card", an empty holder name and isCreditCard
        // false.
        val summary = PaymentCard.CreditCardSummary("Other", date(1), "1111").toCreditCardItem(context)
        assertEquals(listOf("Credit card", ""), listOf(summary.cardName, summary.nameCard))
        assertFalse(summary.expired || summary.isCreditCard)
        assertTrue(summary.expirationDate.startsWith("Expires "))

        val gift = PaymentCard.GiftCard(20.0, "987").toGiftCardItem(context)
        // A gift card number is shown with a "#" prefix, and the card never counts as expired.
        assertEquals("#987", gift.nameCard)
        assertEquals("$20.00", gift.balance)
        assertFalse(gift.expired)

        // Each mapper expects one card kind and is expected to throw IllegalStateException for any
        // other.
        assertThrows(IllegalStateException::class.java) { PaymentCard.GiftCard(1.0, "1").toCardItem(context) }
        assertThrows(IllegalStateException::class.java) { PaymentCard.GiftCard(1.0, "1").toCreditCardItem(context) }
        assertThrows(IllegalStateException::class.java) { PaymentCard.BankCard("B", 1.0).toGiftCardItem(context) }
    }

    @Test
    fun cardIsGoodThroughItsExpiryMonth() {
        // Builds the one-based month and four-digit year strings that isCardExpired takes, for a
        // month offset from today.
        fun expired(months: Int) = monthsFromNow(months).let {
            isCardExpired((it.get(Calendar.MONTH) + 1).toString(), it.get(Calendar.YEAR).toString())
        }
        assertTrue(expired(-1))
        assertTrue(expired(-12))
        // The current month is still valid, since a card is good through its expiry month, while
        // one month back is expired.
        assertFalse(expired(0))
        assertFalse(expired(1))
        assertFalse(expired(12))
        // The mapper follows the same rule: a credit card expiring this month is not expired.
        assertFalse(PaymentCard.CreditCard("Visa", date(0), "4242", "Ann").toCreditCardItem(context).expired)
    }
}
