package com.weldaza.fma.feature.buy

import android.os.Bundle
import androidx.navigation.findNavController
import com.weldaza.fma.feature.common.activity.BmaAppCompatActivity
import com.weldaza.st.judemedicalcenter35641.R

/**
 * Activity to buy stuff.
 *
 * Its intent extras are passed on as the arguments of the buy navigation graph.
 * [ARG_USE_SOAP] selects the start destination.
 */
class BuyActivity : BmaAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_buy)
        // The graph is set only on first creation, so recreation keeps the restored back stack.
        if (savedInstanceState == null) {
            // Without extras, no graph is set.
            intent.extras?.let {
                findNavController(R.id.posCategoriesFragment).apply {
                    val navGraph = navInflater.inflate(R.navigation.buy_nav).apply {
                        // A missing flag reads as false, so the POS fragment is the default start.
                        setStartDestination(if (it.getBoolean(ARG_USE_SOAP)) R.id.buyServicesFragmentSoap else R.id.buyServicesFragmentPos)
                    }
                    setGraph(navGraph, it)
                }
            }
        }
    }

    companion object {
        private const val ARG_USE_SOAP = "useSoapVersion"
    }
}
