/*
 * Turns nullable Float and Double values, or numeric text, into display strings, with null giving
 * an empty string. The decimal argument picks the path: -1 strips trailing zeros through
 * BigDecimal, 0 to 2 use the shared patterns, and any other value falls back to toString().
 */
package com.bralatec.lib_common.utils

import java.math.BigDecimal
import java.text.DecimalFormat

/**
 * Keeps up to two fraction digits, so 2.5 stays "2.5" and 3.456 becomes "3.46"; DecimalFormat
 * rounds half-even by default.
 */
val decimalFormat0  = DecimalFormat("#0.##")

val decimalFormat1  = DecimalFormat("#0.0")

val decimalFormat2  = DecimalFormat("#0.00")

/**
 * -1 strips trailing zeros, 0..2 use the matching pattern, anything else uses toString().
 */
fun Float?.format(decimal: Int = -1): String {
    return this?.let {
        return when(decimal) {
            -1 -> subZeroAndDot(it.toString())
            0  -> decimalFormat0.format(it)
            1  -> decimalFormat1.format(it)
            2  -> decimalFormat2.format(it)
            else -> it.toString()
        }
    } ?: ""
}

fun Float?.format(): String {
    return format(-1)
}

fun Double?.format(decimal: Int = -1): String {
    return this?.let {
        return when(decimal) {
            -1 -> subZeroAndDot(it.toString())
            0  -> decimalFormat0.format(it)
            1  -> decimalFormat1.format(it)
            2  -> decimalFormat2.format(it)
            else -> it.toString()
        }
    } ?: ""
}

fun Double?.format(): String {
    return format(-1)
}

/**
 * 100.0 prints as "100.0", stripping gives 1E+2, and toPlainString() turns that into "100".
 */
private fun subZeroAndDot(s: String): String {
    return BigDecimal(s)
        .stripTrailingZeros()
        .toPlainString()
}

/**
 * Returns the original text when it cannot be parsed as a float.
 */
fun String?.formatFloat(decimal: Int = -1): String {
    return try {
        // The original text also comes back when formatting throws: "NaN" parses as a float, but
        // BigDecimal rejects it.
        this?.toFloat().format(decimal)
    } catch (e: Exception) {
        this ?: ""
    }
}

fun String?.formatFloat(): String {
    return formatFloat(-1)
}

/** The plain-call form of Float?.format(). */
@JvmName("formatValue")
@JvmOverloads
fun format(value: Float?, decimal: Int = -1): String = value.format(decimal)
