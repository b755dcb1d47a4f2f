/*
 * Builds the empty-state item shown when passes are unavailable, using a fixed title and message.
 * The buy button appears only when buyEnabled is true; otherwise it is hidden. No data from the
 * receiver is read.
 */
package com.weldaza.fma.feature.profile.presentation.mapper

import android.content.Context
import com.weldaza.fma.feature.profile.presentation.ButtonAction
import com.weldaza.fma.feature.profile.presentation.EmptyStateItem
import com.weldaza.fma.feature.profile.presentation.PassesState
import com.weldaza.st.judemedicalcenter35641.R

fun PassesState.Unavailable.toUnavailableState(
    buyEnabled: Boolean,
    context: Context
): EmptyStateItem {
    return EmptyStateItem(
        title = context.getString(R.string.passes_unavailable_title),
        description = context.getString(R.string.passes_unavailable_message),
        buttonAction = if (buyEnabled) {
            ButtonAction.Visible(text = context.getString(R.string.buy))
        } else {
            ButtonAction.Hidden
        }
    )
}
