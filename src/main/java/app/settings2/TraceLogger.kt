package app.settings2

import app.logging.Logging

private suspend inline fun TraceLogger(message: String) {
    // Inline wrapper; the message is passed unchanged to Logging.logger.
    Logging.logger.log(message)
}
