/*
 * Draws one summary tile, an icon centred over a main and a sub line. It merges the tile's
 * semantics into one node that carries the caller's description, so accessibility services get one
 * element instead of three.
 */
package com.weldaza.fma.feature.performancemetrics.presentation.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

/** One metric of a class tile: its icon above its main and sub text, read out as one element. */
@Composable
fun ClassTileMetric(
    modifier: Modifier,
    painter: Painter,
    mainText: String,
    subText: String,
    contentDescriptionText: String
) {
    Column(
        modifier = modifier.semantics(mergeDescendants = true) {
            contentDescription = contentDescriptionText
        },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null description keeps the decorative icon from adding a label of its own next to the
        // merged one.
        Image(painter = painter, contentDescription = null)
        Text(mainText)
        Text(subText)
    }
}
