/*
 * Formats timestamps relative to now as short Chinese labels. byNow uses the largest whole unit
 * when the time is less than a week old, and after that a month-day or full date. byToday shows
 * the clock time for today and yesterday. The text overload first parses millis or a date-time.
 * DateUtilV2 and TimeUtil forward to the internal object.
 */
package com.bralatec.lib_base.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * How long ago a time was, as the feeds show it: just now, minutes, hours, days, then the date.
 */
internal object TimeSpans {
    /**
     * All spans are in milliseconds.
     */
    private const val MINUTE = 60_000L
    private const val HOUR = 60 * MINUTE
    private const val DAY = 24 * HOUR

    fun byNow(time: Long, now: Long = System.currentTimeMillis()): String {
        // A future time gives a negative span, which falls into the first branch.
        val span = now - time
        return when {
            span < MINUTE -> "刚刚"
            // Integer division truncates: a span of 119 s gives 1 minute.
            span < HOUR -> "${span / MINUTE}分钟前"
            span < DAY -> "${span / HOUR}小时前"
            // 6 days 23 hours gives 6 days; from 7 days the date is shown instead.
            span < 7 * DAY -> "${span / DAY}天前"
            sameYear(time, now) -> SimpleDateFormat("MM-dd", Locale.getDefault()).format(Date(time))
            else -> SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(time))
        }
    }

    /**
     * Today's times as "HH:mm", yesterday's as "昨天 HH:mm", older ones as dates.
     */
    fun byToday(time: Long, now: Long = System.currentTimeMillis()): String {
        // Calendar uses the default time zone, so "today" starts at local midnight.
        val day = Calendar.getInstance().apply { timeInMillis = now }
        day.set(Calendar.HOUR_OF_DAY, 0)
        day.set(Calendar.MINUTE, 0)
        day.set(Calendar.SECOND, 0)
        day.set(Calendar.MILLISECOND, 0)
        val startOfToday = day.timeInMillis
        // Formatted once and used by both of the first two branches.
        val hm = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(time))
        return when {
            time >= startOfToday -> hm
            // Anything from 24 hours before today's midnight up to that midnight counts as
            // yesterday.
            time >= startOfToday - DAY -> "昨天 $hm"
            sameYear(time, now) -> SimpleDateFormat("MM-dd", Locale.getDefault()).format(Date(time))
            else -> SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(time))
        }
    }

    /**
     * A time given as text: milliseconds, or "yyyy-MM-dd HH:mm:ss"; other text is returned as it is.
     */
    fun byNow(text: String?): String {
        if (text.isNullOrEmpty()) return ""
        // Text made only of digits is taken as epoch milliseconds.
        text.toLongOrNull()?.let { return byNow(it) }
        return try {
            // parse reads a date-time from the start of the text and may ignore anything after it.
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(text)?.let { byNow(it.time) } ?: text
        } catch (e: java.text.ParseException) {
            text
        }
    }

    /**
     * Both years use the default time zone, so the check matches the local calendar.
     */
    private fun sameYear(a: Long, b: Long): Boolean {
        val ca = Calendar.getInstance().apply { timeInMillis = a }
        val cb = Calendar.getInstance().apply { timeInMillis = b }
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR)
    }
}

object DateUtilV2 {
    fun getTimeSpanByNow(time: Long): String = TimeSpans.byNow(time)
}

object TimeUtil {
    @JvmStatic
    fun getTimeSpanByNow(time: Long): String = TimeSpans.byNow(time)

    @JvmStatic
    fun getTimeSpanByNow(time: String?): String = TimeSpans.byNow(time)

    @JvmStatic
    fun getTimeSpanByToday(time: Long): String = TimeSpans.byToday(time)
}
