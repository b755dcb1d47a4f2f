package com.weldaza.fma.feature.performancemetrics.presentation.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.weldaza.fma.core.compose.TopAppBarWithBack
import com.weldaza.st.judemedicalcenter35641.R

/** Top bar of the activity list: the screen title with a back action. */
internal fun ClassesActivityListScaffoldContent(
    navigateBack: () -> Unit,
): @Composable () -> Unit = {
    TopAppBarWithBack(
        title = stringResource(R.string.your_activity),
        onBackPress = navigateBack,
    )
}
