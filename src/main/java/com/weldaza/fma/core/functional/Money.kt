/*
 * Tells whether an amount is below zero; zero itself is not negative.
 */
package com.weldaza.fma.core.functional

fun isNegative(value: Double): Boolean = value < 0
