/*
 * Converts a Pass into the two row models the profile screen shows: an in-use row with a remaining
 * count and expiry date, and a used row with a used count or expiry. Both functions read only the
 * pass's own fields and localized strings from the given Context, and they share no state.
 */
package com.weldaza.fma.feature.profile.presentation.mapper

import android.content.Context
import com.weldaza.fma.feature.profile.presentation.ExpiringPassItem
import com.weldaza.fma.feature.profile.presentation.UsedPassItem
import com.weldaza.st.judemedicalcenter35641.R
import com.mindbodyonline.connect.utils.time.FastDateFormat
import model.Pass

fun Pass.toRemainingItem(context: Context): ExpiringPassItem {
    val dateFormat = FastDateFormat.getDateInstance(FastDateFormat.SHORT)
    // Unlimited passes get a fixed label in place of counts, because remaining and total are not
    // read for them here.
    val remainingText = if (isUnlimited) {
        context.getString(R.string.pos_unlimited_series)
    } else {
        context.getString(
            R.string.profile_myaccount_item_remaining,
            remaining.toString(),
            total.toString()
        )
    }
    val expirationText =
        context.getString(R.string.profile_myaccount_item_expires, dateFormat.format(expireDate))
    return ExpiringPassItem(
        passTitle = name,
        expirationDate = expirationText,
        remainingText = remainingText
    )
}

fun Pass.toUsedItem(context: Context): UsedPassItem {
    val dateFormat = FastDateFormat.getDateInstance(FastDateFormat.SHORT)
    // For unlimited passes the used row shows the expiry date instead of a count.
    val usedText = if (isUnlimited) {
        context.getString(R.string.passes_expired, dateFormat.format(expireDate))
    } else {
        // The used count is total minus remaining; for example, total 10 and remaining 3 give "7"
        // of "10".
        context.getString(R.string.profile_myaccount_item_used, (total - remaining).toString(), total.toString())
    }
    return UsedPassItem(
        passTitle = name,
        statusText = usedText
    )
}
