/*
 * Checks the wallet and pass mappers against fixed strings under the Robolectric application
 * context. One fixed date keeps the date text stable. Dates are expected in short numeric form and
 * amounts as dollar currency of the default locale.
 */
package com.weldaza.fma.feature.profile.presentation.mapper

import android.content.Context
import com.weldaza.fma.feature.profile.presentation.ButtonAction
import com.weldaza.fma.feature.profile.presentation.EmptyStateItem
import com.weldaza.fma.feature.profile.presentation.ExpiringPassItem
import com.weldaza.fma.feature.profile.presentation.HistoryItem
import com.weldaza.fma.feature.profile.presentation.PassesState
import com.weldaza.fma.feature.profile.presentation.UsedPassItem
import com.weldaza.fma.feature.profile.presentation.WalletEntry
import com.weldaza.st.judemedicalcenter35641.R
import model.Pass
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.GregorianCalendar

@RunWith(RobolectricTestRunner::class)
class ProfileMappersTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * GregorianCalendar months are zero-based, so the month argument 2 shows as 3 in the expected
     * dates.
     */
    private val date = GregorianCalendar(2026, 2, 5).time

    @Test
    fun walletEntriesBecomeItems() {
        // A history entry keeps its title, while its Date and Double become short date text and
        // currency text.
        assertEquals(HistoryItem("Top-up", "3/5/26", "$12.50"), WalletEntry.History("Top-up", date, 12.5).toHistoryItem())
        // An action entry has an empty title and description and a button labelled from its string
        // resource.
        assertEquals(EmptyStateItem("", "", ButtonAction.Visible("Buy")), WalletEntry.Action(R.string.buy).toActionItem(context))
        assertEquals(
            EmptyStateItem("No cards yet", "Add a card to pay in the app.", ButtonAction.Visible("Add a card")),
            WalletEntry.Empty.toEmptyState(context)
        )
    }

    @Test
    fun passesBecomeItems() {
        val limited = Pass("Ten visits", isUnlimited = false, remaining = 3, total = 10, expireDate = date)
        val unlimited = limited.copy(name = "Month", isUnlimited = true)
        // A limited pass reads remaining of total, here 3 of 10, while an unlimited one reads just
        // "Unlimited".
        assertEquals(ExpiringPassItem("Ten visits", "Expires 3/5/26", "3 of 10 remaining"), limited.toRemainingItem(context))
        assertEquals("Unlimited", unlimited.toRemainingItem(context).remainingText)
        // The used count is total minus remaining, 10 - 3 = 7; an unlimited pass shows its expiry
        // instead of a count.
        assertEquals(UsedPassItem("Ten visits", "7 of 10 used"), limited.toUsedItem(context))
        assertEquals(UsedPassItem("Month", "Expired 3/5/26"), unlimited.toUsedItem(context))

        // buyEnabled picks the button: true shows "Buy" and false hides it.
        val unavailable = PassesState.Unavailable.toUnavailableState(buyEnabled = true, context = context)
        assertEquals(
            EmptyStateItem("Passes unavailable", "Your passes cannot be shown right now.", ButtonAction.Visible("Buy")),
            unavailable
        )
        assertEquals(ButtonAction.Hidden, PassesState.Unavailable.toUnavailableState(false, context).buttonAction)
    }
}
