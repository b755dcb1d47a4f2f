/*
 * Turns a PaymentCard into display rows: a balance row for a bank card, and wallet rows for credit
 * cards, card summaries and gift cards. Each function accepts only certain subtypes and calls
 * error() on any other, which throws IllegalStateException. Callers must therefore pick the
 * function that matches the card's type. Text comes from Context strings, and the value color
 * comes from a theme attribute.
 */
package com.weldaza.fma.feature.profile.presentation.mapper

import android.content.Context
import com.weldaza.fma.core.functional.isNegative
import com.weldaza.fma.feature.profile.formatValue
import com.weldaza.fma.feature.profile.presentation.CardItem
import com.weldaza.fma.feature.profile.presentation.PaymentCardItem
import com.weldaza.st.judemedicalcenter35641.R
import com.mindbodyonline.connect.utils.time.FastDateFormat
import expiry.isCardExpired
import model.PaymentCard
import theme.getThemeColor
import java.util.Date
import java.util.Locale

fun PaymentCard.toCardItem(context: Context): CardItem {
    // Only BankCard is accepted here; any other subtype throws.
    val bankCard = this as? PaymentCard.BankCard ?: error("Incorrect card type")
    // When isNegative reports the value as negative, it is drawn in the theme's error text color;
    // otherwise it uses the primary text color.
    val colorAttr = when (isNegative(bankCard.value)) {
        true -> R.attr.errorTextColor
        else -> R.attr.primaryTextColor
    }
    return CardItem(
        title = bankCard.name,
        value = bankCard.value.formatValue(),
        valueColor = context.getThemeColor(colorAttr)
    )
}

fun PaymentCard.toCreditCardItem(context: Context): PaymentCardItem {
    // These four vals are each assigned exactly once in each matching branch. The else branch
    // throws, so the compiler treats them as definitely assigned after the when.
    val brand: String
    val expirationDate: Date
    val lastFourDigits: String
    val holderName: String
    when (this) {
        is PaymentCard.CreditCard -> {
            brand = this.brand
            expirationDate = this.expirationDate
            lastFourDigits = this.lastFour
            holderName = this.holder
        }

        is PaymentCard.CreditCardSummary -> {
            brand = this.brand
            expirationDate = this.expirationDate
            lastFourDigits = this.lastFour
            // A summary carries no holder name, so an empty string is shown.
            holderName = ""
        }

        else -> error("Incorrect card type")
    }
    // Brand matching is exact and case-sensitive. Any other spelling, such as "VISA", falls
    // through to the generic icon and label.
    val icon = when (brand) {
        "Visa" -> R.drawable.ic_credit_card_visa
        "MasterCard" -> R.drawable.ic_credit_card_mastercard
        "Discover" -> R.drawable.ic_credit_card_discover
        "AmericanExpress" -> R.drawable.ic_credit_card_amex
        else -> R.drawable.ic_credit_card_generic
    }
    val cardLabel = when (brand) {
        "Visa" -> R.string.profile_wallet_credit_card_label_visa
        "MasterCard" -> R.string.profile_wallet_credit_card_label_mastercard
        "Discover" -> R.string.profile_wallet_credit_card_label_discover
        "AmericanExpress" -> R.string.profile_wallet_credit_card_label_amex
        else -> R.string.profile_wallet_credit_card_label_generic
    }
    // Month and year are formatted in Locale.US with no leading zero on the month (month 3 gives
    // "3", not "03"), and these strings are passed to isCardExpired.
    val monthFormat = FastDateFormat.getInstance("M", Locale.US)
    val yearFormat = FastDateFormat.getInstance("yyyy", Locale.US)
    val isExpired = isCardExpired(monthFormat.format(expirationDate), yearFormat.format(expirationDate))
    // The displayed expiry uses the device locale, with a two-digit month and a four-digit year.
    val expirationDateFormat = FastDateFormat.getInstance("MM/yyyy", Locale.getDefault())
    val expirationLabel = if (isExpired) {
        R.string.profile_wallet_credit_card_expiration_date_expired
    } else {
        R.string.profile_wallet_credit_card_expiration_date_future
    }
    return PaymentCardItem(
        icon = icon,
        cardName = context.getString(cardLabel),
        digits = lastFourDigits,
        balance = "",
        nameCard = holderName,
        expirationDate = context.getString(
            expirationLabel,
            expirationDateFormat.format(expirationDate)
        ),
        expired = isExpired,
        isCreditCard = this is PaymentCard.CreditCard
    )
}

fun PaymentCard.toGiftCardItem(context: Context): PaymentCardItem {
    // Only GiftCard is accepted. Its number is shown with a "#" prefix in the name slot, digits
    // and expiry stay empty, and expired is always false.
    val giftCard = this as? PaymentCard.GiftCard ?: error("Incorrect card type")
    return PaymentCardItem(
        icon = R.drawable.ic_gift_card,
        cardName = context.getString(R.string.profile_wallet_gift_card_label),
        digits = "",
        balance = giftCard.balance.formatValue(),
        nameCard = "#${giftCard.number}",
        expirationDate = "",
        expired = false,
        isCreditCard = false
    )
}
