/*
 * Forwards the message unchanged to the shared Logging logger.
 */
package app.settings2

import app.logging.Logging

private suspend inline fun ErrorLogger(message: String) {
    Logging.logger.log(message)
}
