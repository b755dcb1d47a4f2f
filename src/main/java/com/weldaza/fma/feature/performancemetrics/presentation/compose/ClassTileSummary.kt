/*
 * Lays out a class's performance summary as a row of icon-and-text tiles and supplies the
 * thousands formatting they use. ClassTileSummary chooses tiles from activityTypeId and formats
 * each value twice: once with the short thousands resource for the screen and once with the
 * description resource for the spoken text. It then passes both to ClassTileMetric. formatLargeInt
 * and formatLargeDecimal switch to thousands at 10,000 and otherwise return the plain Int or a
 * one-decimal Double, so they need a Resources object from the caller.
 */
package com.weldaza.fma.feature.performancemetrics.presentation.compose

import android.content.res.Resources
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.weldaza.st.judemedicalcenter35641.R
import java.text.DecimalFormat

/**
 * Tiles appear left to right as miles, calories, heart rate, watts and points. Each tile carries a
 * test tag, and values are shown without any unit conversion.
 */
@Composable
fun ClassTileSummary(
    miles: Double,
    calories: Int,
    averageBpm: Int,
    maxBpm: Int,
    points: Int,
    activityTypeId: Int,
    averageWatts: Double,
    maxWatts: Double
) {
    // Resources are read once here for the formatting and plural calls that are not composable.
    val resources = LocalContext.current.resources

    // SpaceAround puts equal space around each tile, so a row of two, three or four tiles still
    // spreads evenly over the full width.
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.Top
    ) {
        // Miles and watts appear only for type 1, heart rate only for types above 1, so types of 0
        // or below show just calories and points.
        if (activityTypeId == 1) {
            // The plural form is picked from miles truncated to an Int, so 1.8 miles selects the
            // form for 1.
            ClassTileMetric(
                modifier = Modifier.testTag("tag_miles"),
                painter = painterResource(R.drawable.ic_miles),
                mainText = miles.formatLargeDecimal(resources),
                subText = resources.getQuantityString(R.plurals.miles, miles.toInt()),
                contentDescriptionText = "${
                    miles.formatLargeDecimal(
                        resources,
                        R.string.summary_thousands_description
                    )
                } ${resources.getQuantityString(
                    R.plurals.miles,
                    miles.toInt()
                )}"
            )
        }
        // Calories show for every activity type. Their label is a fixed string rather than a
        // plural, so it does not change with the count.
        ClassTileMetric(
            modifier = Modifier.testTag("tag_calories"),
            painter = painterResource(R.drawable.ic_calories_new),
            mainText = calories.formatLargeInt(resources),
            subText = stringResource(R.string.calories),
            contentDescriptionText = "${
                calories.formatLargeInt(
                    resources,
                    R.string.summary_thousands_description
                )
            } ${stringResource(
                R.string.calories
            )}"
        )
        if (activityTypeId > 1) {
            // Heart rate is printed as raw Ints joined by a slash, so it never switches to
            // thousands; the description string receives both numbers as format arguments.
            ClassTileMetric(
                modifier = Modifier.testTag("tag_bpm"),
                painter = painterResource(R.drawable.ic_heart_new),
                mainText = "$averageBpm/$maxBpm",
                subText = stringResource(R.string.bpm),
                contentDescriptionText = stringResource(
                    R.string.bpm_description,
                    averageBpm,
                    maxBpm
                )
            )
        }
        if (activityTypeId == 1) {
            // The spoken watt values use the description string for thousands, while the visible
            // text uses the default short form.
            val thousandsDescriptionAverage = averageWatts.formatLargeDecimal(
                resources,
                R.string.summary_thousands_description
            )
            val thousandsDescriptionMax = maxWatts.formatLargeDecimal(
                resources,
                R.string.summary_thousands_description
            )
            // Average and max are shortened separately, so 150.0 and 10500.0 read "150/10.5K" on
            // screen, while the description gets the long thousands form of each.
            ClassTileMetric(
                modifier = Modifier.testTag("tag_watts"),
                painter = painterResource(R.drawable.ic_watts),
                mainText = "${averageWatts.formatLargeDecimal(resources)}/${
                    maxWatts.formatLargeDecimal(
                        resources
                    )
                }",
                subText = resources.getString(R.string.watts),
                contentDescriptionText = stringResource(
                    R.string.watts_description,
                    thousandsDescriptionAverage,
                    thousandsDescriptionMax
                )
            )
        }
        // Points pick their plural form from the exact count, unlike miles.
        ClassTileMetric(
            modifier = Modifier.testTag("tag_points"),
            painter = painterResource(R.drawable.ic_trophy_new),
            mainText = points.formatLargeInt(resources),
            subText = resources.getQuantityString(R.plurals.points_label, points),
            contentDescriptionText = "${
                points.formatLargeInt(
                    resources,
                    R.string.summary_thousands_description
                )
            } ${resources.getQuantityString(
                R.plurals.points_label,
                points
            )}"
        )
    }
}

/** Values of 10,000 or more are shown in thousands through the given string resource. */
fun Int.formatLargeInt(
    resources: Resources,
    stringResourceId: Int = R.string.round_off_thousands
): String {
    // Below 10,000 the plain integer is returned, so 9999 shows as "9999" and 10000 switches to
    // the thousands string.
    if (this >= 10000) {
        // Pattern "0.#" keeps at most one decimal, so 12345 becomes 12.345 and is formatted as
        // "12.3".
        val roundOff = this.toDouble() / 1000
        // DecimalFormat rounds half-even by default, so an exact tie such as 10250 (10.25
        // thousand) shows as "10.2", not "10.3".
        val df = DecimalFormat("0.#")
        // The one-decimal text is the resource's only argument; the default resource gives the
        // short form ("10K" in the tests) and the description resource the spoken one.
        return resources.getString(stringResourceId, df.format(roundOff))
    }
    // toString adds no grouping separator, which gives "9999" rather than a grouped form.
    return this.toString()
}

/** Values of 10,000 or more are shown in thousands through the given string resource. */
fun Double.formatLargeDecimal(
    resources: Resources,
    stringResourceId: Int = R.string.round_off_thousands
): String {
    // The threshold is checked before rounding, so 9999.96 stays below 10,000 yet formats as
    // "10000" instead of in thousands.
    return if (this >= 10000) {
        // The fraction is kept, so 10500.0 divides to 10.5 and shows as "10.5".
        val roundOff = this / 1000
        val df = DecimalFormat("0.#")
        resources.getString(stringResourceId, df.format(roundOff))
    } else {
        // Small values also pass through "0.#": 3.0 shows as "3" and 3.46 as "3.5", with the
        // separator taken from the default locale.
        DecimalFormat("0.#").format(this)
    }
}
