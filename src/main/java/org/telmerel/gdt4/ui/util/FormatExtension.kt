/*
 * Display formatting helpers: dates as day-month-year or day-month in the default locale, numbers
 * with grouping separators, fractions as whole percentages, and Base64 strings decoded into
 * bitmaps.
 */
package org.telmerel.gdt4.ui.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.icu.text.SimpleDateFormat
import android.util.Base64
import timber.log.Timber
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Date
import java.util.Locale

fun Date.longFormat(): String {
    val dateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
    return dateFormat.format(this)
}

fun Date.shortFormat(): String {
    val dateFormat = SimpleDateFormat("dd MMM", Locale.getDefault())
    return dateFormat.format(this)
}

fun Int.format(): String = String.format("%,d", this)
fun Double.format(): String = with(DecimalFormat("#,###.#####")) {
    // Cuts digits instead of rounding after five decimals, so 1234.567891 gives 1,234.56789 in an
    // English locale.
    roundingMode = RoundingMode.DOWN
    format(this@format)
}
/**
 * toInt cuts toward zero, so 0.456 gives "45 %".
 */
fun Double.percentageFormat(): String = (this * 100).toInt().toString() + " %"
fun String.toBitmap(): Bitmap? {
    return try {
        val encodeByte = Base64.decode(this, Base64.DEFAULT)
        BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.size)
    } catch (exception: Exception) {
        Timber.e(exception.toString())
        // Invalid Base64 lands here; valid Base64 that isn't an image makes decodeByteArray return
        // null instead.
        null
    }
}
