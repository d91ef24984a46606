package app.camera

import android.util.Log

object StringFormatter {
    /** Logs prefix followed by value, at debug level under tag. */
    fun logInt(value: Int, prefix: String, tag: String) {
        // value is appended to prefix with no separator: prefix "n=" and value 5 log "n=5".
        Log.d(tag, prefix + value)
    }
}
