/*
 * Timber tree that appends each log call as one tab-separated line (timestamp, priority name, tag,
 * message) to a daily file in the app's external files logs folder. The file name comes from the
 * date at construction, so a tree that lives past midnight keeps writing to the earlier day's
 * file. Tags carry the caller's line number. Errors while writing go to Logcat instead of being
 * thrown.
 */
package org.telmerel.gdt4.ui.util

import android.content.Context
import android.os.Environment
import android.util.Log
import android.util.Log.ASSERT
import android.util.Log.DEBUG
import android.util.Log.ERROR
import android.util.Log.INFO
import android.util.Log.VERBOSE
import android.util.Log.WARN
import timber.log.Timber.DebugTree
import java.io.File
import java.io.FileWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FileLoggingTree(applicationContext: Context) : DebugTree() {
    private val file = generateFile(
        applicationContext,
        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date()) + EXT
    )

    /**
     * Property initializers run before this block, so the file is already chosen when the session
     * marker is written.
     */
    init {
        log(Log.INFO, "Started Session ------------------------------------")
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        try {
            val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault())
                .format(Date())
            // Append mode lets every session of a day share one file. A writer is opened and
            // closed for each line, even when writing fails. A null file throws here and falls
            // into the catch.
            FileWriter(file, true).use { writer ->
                writer.append(time).append(DELIMITER)
                    .append(priority.toCharSequence()).append(DELIMITER)
                    .append(tag).append(DELIMITER)
                    .append(message).append('\n')
                writer.flush()
            }
        } catch (e: Exception) {
            Log.e("FileLoggingTree", "Error while logging into file : $e")
        }
    }

    /**
     * Adds the caller's line number, so a tag of MainActivity becomes "MainActivity - 42".
     */
    override fun createStackElementTag(element: StackTraceElement): String =
        super.createStackElementTag(element) + " - " + element.lineNumber

    private fun generateFile(applicationContext: Context, fileName: String): File? {
        if (!isExternalStorageAvailable()) return null
        val logsFolder = File(applicationContext.getExternalFilesDir(null), PATH)
        // An existing folder is reused; only a failed mkdirs makes the file null.
        if (!logsFolder.exists() && !logsFolder.mkdirs()) return null
        return File(logsFolder, fileName)
    }

    private fun isExternalStorageAvailable(): Boolean =
        (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED)

    /**
     * Maps the android.util.Log priority constants to names; any other value is written as
     * UNKNOWN.
     */
    private fun Int.toCharSequence(): CharSequence =
        when (this) {
            VERBOSE -> "VERBOSE"
            DEBUG -> "DEBUG"
            INFO -> "INFO"
            WARN -> "WARN"
            ERROR -> "ERROR"
            ASSERT -> "ASSERT"
            else -> "UNKNOWN"
        }

    companion object {
        const val PATH = "logs"
        const val DELIMITER = "\t"
        const val EXT = ".log"
    }
}
