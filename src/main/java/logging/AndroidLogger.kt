/*
 * Sends each log call to the android.util.Log method chosen by the level's ordinal and passes the
 * throwable along when one is given. If the Android call throws, the same arguments go to a
 * console logger instead, so the message is not lost.
 */
package logging

import android.util.Log

class AndroidLogger : Logger() {

    val consoleLogger = ConsoleLogger()

    override fun log(level: Holder, message: String, tag: String, throwable: Throwable?) {
        try {
            if (throwable == null) {
                // An ordinal above 5 matches no branch, so such a message is not logged at all.
                when (level.ordinal) {
                    0 -> Log.v(tag, message)
                    1 -> Log.d(tag, message)
                    2 -> Log.i(tag, message)
                    3 -> Log.w(tag, message)
                    4 -> Log.e(tag, message)
                    5 -> Log.wtf(tag, message)
                }
            } else {
                when (level.ordinal) {
                    0 -> Log.v(tag, message, throwable)
                    1 -> Log.d(tag, message, throwable)
                    2 -> Log.i(tag, message, throwable)
                    3 -> Log.w(tag, message, throwable)
                    4 -> Log.e(tag, message, throwable)
                    5 -> Log.wtf(tag, message, throwable)
                }
            }
        } catch (e: Exception) {
            consoleLogger.log(level, message, tag, throwable)
        }
    }
}
