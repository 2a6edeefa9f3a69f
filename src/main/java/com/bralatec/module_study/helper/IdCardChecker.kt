package com.bralatec.module_study.helper

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Checks a resident ID card number: 18 characters (15 digits too when allowShort), a real birth
 * date, and the ISO 7064 check character. isCorrect answers 0 when the number passes, else the
 * first failed rule: 1 length, 2 characters, 3 birth date, 4 check character.
 */
class IdCardChecker(private var idCardNum: String) {

    fun setIdCardNum(idCardNum: String) {
        this.idCardNum = idCardNum
    }

    fun isCorrect(allowShort: Boolean): Int {
        val id = idCardNum.trim().uppercase(Locale.ROOT)
        if (id.length == 15 && allowShort) {
            if (!id.all { it.isDigit() }) return 2
            return if (isDate("19" + id.substring(6, 12))) 0 else 3
        }
        if (id.length != 18) return 1
        if (!id.substring(0, 17).all { it.isDigit() } || !(id[17].isDigit() || id[17] == 'X')) return 2
        if (!isDate(id.substring(6, 14))) return 3
        var sum = 0
        for (i in 0 until 17) {
            sum += (id[i] - '0') * WEIGHTS[i]
        }
        return if (CHECK_CODES[sum % 11] == id[17]) 0 else 4
    }

    private fun isDate(yyyyMMdd: String): Boolean {
        val format = SimpleDateFormat("yyyyMMdd", Locale.ROOT)
        format.isLenient = false
        return try {
            format.parse(yyyyMMdd)!!.time <= System.currentTimeMillis()
        } catch (e: ParseException) {
            false
        }
    }

    companion object {
        private val WEIGHTS = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
        private const val CHECK_CODES = "10X98765432"
    }
}
