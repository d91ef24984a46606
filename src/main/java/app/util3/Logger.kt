/*
 * Keeps the latest 50 log lines in memory and also writes each line to the Android log under the
 * tag "AppLog", at the priority matching its level.
 */
package app.util3

import android.util.Log

object Logger {

    var lines: List<String> = emptyList()

    fun log(level: LogLevel, line: String) {
        lines = (lines + line).takeLast(50)
        Log.println(when (level) {
            LogLevel.DEBUG -> Log.DEBUG
            LogLevel.INFO -> Log.INFO
            LogLevel.WARN -> Log.WARN
            LogLevel.ERROR -> Log.ERROR
        }, "AppLog", line)
    }

}
