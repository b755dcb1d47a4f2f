/*
 * Maps wallet entries to list items: history rows with a formatted date and amount, action rows
 * that carry only a button label, and the empty-cards prompt with an add-card button. Each
 * function handles one entry subtype, and they share no state.
 */
package com.weldaza.fma.feature.profile.presentation.mapper

import android.content.Context
import com.weldaza.fma.feature.profile.formatValue
import com.weldaza.fma.feature.profile.presentation.ButtonAction
import com.weldaza.fma.feature.profile.presentation.EmptyStateItem
import com.weldaza.fma.feature.profile.presentation.HistoryItem
import com.weldaza.fma.feature.profile.presentation.WalletEntry
import com.weldaza.st.judemedicalcenter35641.R
import com.mindbodyonline.connect.utils.time.FastDateFormat

fun WalletEntry.History.toHistoryItem(): HistoryItem {
    // The date uses the short style, and the amount goes through the same formatValue used by the
    // card mappers.
    val dateFormat = FastDateFormat.getDateInstance(FastDateFormat.SHORT)
    return HistoryItem(
        title = title,
        date = dateFormat.format(date),
        amount = amount.formatValue()
    )
}


fun WalletEntry.Action.toActionItem(context: Context): EmptyStateItem {
    // Title and description are left empty, so the item carries only the button text, which is
    // resolved from the entry's actionText string resource.
    return EmptyStateItem(
        title = "",
        description = "",
        buttonAction = ButtonAction.Visible(text = context.getString(actionText))
    )
}


fun WalletEntry.Empty.toEmptyState(context: Context): EmptyStateItem {
    return EmptyStateItem(
        title = context.getString(R.string.profile_wallet_empty_cards_title),
        description = context.getString(R.string.profile_wallet_empty_cards_message),
        buttonAction = ButtonAction.Visible(text = context.getString(R.string.add_a_card_button_text))
    )
}
