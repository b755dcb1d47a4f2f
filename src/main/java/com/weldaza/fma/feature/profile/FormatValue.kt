package com.weldaza.fma.feature.profile

import java.text.NumberFormat

/** The amount as currency text of the default locale. */
fun Double.formatValue(): String = NumberFormat.getCurrencyInstance().format(this)
