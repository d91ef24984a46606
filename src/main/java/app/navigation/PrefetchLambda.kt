/*
 * Gets the shared AppDispatchers instance and calls acquire on it from a suspend function.
 */
package app.navigation

import app.sync2.AppDispatchers

suspend fun PrefetchLambda() {
    val source = AppDispatchers.getInstance()
    source.acquire()
}
