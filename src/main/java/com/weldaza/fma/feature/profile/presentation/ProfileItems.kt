/*
 * Holds data for the profile screens. The item classes carry text already formatted for display,
 * while WalletEntry and PassesState are sealed inputs that are turned into those items.
 * ButtonAction lets an empty-state item either show a button with given text or hide it.
 */
package com.weldaza.fma.feature.profile.presentation

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import java.util.Date

data class CardItem(val title: String, val value: String, @ColorInt val valueColor: Int)

data class PaymentCardItem(
    @DrawableRes val icon: Int,
    val cardName: String,
    val digits: String,
    val balance: String,
    val nameCard: String,
    val expirationDate: String,
    val expired: Boolean,
    val isCreditCard: Boolean
)

sealed class WalletEntry {
    data class History(val title: String, val date: Date, val amount: Double) : WalletEntry()
    data class Action(@StringRes val actionText: Int) : WalletEntry()
    object Empty : WalletEntry()
}

data class HistoryItem(val title: String, val date: String, val amount: String)

data class EmptyStateItem(val title: String, val description: String, val buttonAction: ButtonAction)

sealed class ButtonAction {
    data class Visible(val text: String) : ButtonAction()
    object Hidden : ButtonAction()
}

sealed class PassesState {
    object Unavailable : PassesState()
}

data class ExpiringPassItem(val passTitle: String, val expirationDate: String, val remainingText: String)

data class UsedPassItem(val passTitle: String, val statusText: String)
