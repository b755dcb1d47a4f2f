/*
 * Starts the buy activity under Robolectric with various intent extras and checks which
 * destination its navigation graph opens on. The start helper builds the intent, runs the activity
 * through setup and returns the NavController of the posCategoriesFragment view. useSoapVersion
 * true should open buyServicesFragmentSoap with id as its argument. False or missing should open
 * buyServicesFragmentPos, and no extras should leave no destination.
 */
package com.weldaza.fma.feature.buy

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.weldaza.st.judemedicalcenter35641.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BuyActivityTest {

    private fun start(extras: Bundle?): NavController {
        // A null bundle leaves the intent without extras, the case the last assertion covers.
        val intent = Intent().apply { extras?.let { putExtras(it) } }
        return Robolectric.buildActivity(BuyActivity::class.java, intent).setup().get()
            .findNavController(R.id.posCategoriesFragment)
    }

    @Test
    fun extrasPickTheStartDestinationAndBecomeItsArguments() {
        val soap = start(bundleOf("useSoapVersion" to true, "id" to 42))
        assertEquals(R.id.buyServicesFragmentSoap, soap.currentDestination?.id)
        assertEquals(42, soap.currentBackStackEntry?.arguments?.getInt("id"))

        assertEquals(R.id.buyServicesFragmentPos, start(bundleOf("useSoapVersion" to false)).currentDestination?.id)
        assertEquals(R.id.buyServicesFragmentPos, start(bundleOf("id" to 42)).currentDestination?.id)
        assertNull(start(null).currentDestination)
    }
}
