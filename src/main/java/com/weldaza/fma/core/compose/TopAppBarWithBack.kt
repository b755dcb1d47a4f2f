/*
 * Supplies a top bar whose title slot shows plain text and whose navigation slot holds a
 * back-arrow button; the button only invokes the caller's onBackPress.
 */
package com.weldaza.fma.core.compose

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.weldaza.st.judemedicalcenter35641.R

/** A top app bar with the title and a back button that calls [onBackPress]. */
@Composable
fun TopAppBarWithBack(title: String, onBackPress: () -> Unit) {
    TopAppBar(
        title = { Text(title) },
        navigationIcon = {
            IconButton(onClick = onBackPress) {
                // The arrow's accessibility label comes from the back string, so semantics lookups
                // can find the button by that text.
                Icon(Icons.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
            }
        }
    )
}
