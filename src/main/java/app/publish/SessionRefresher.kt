/*
 * Delegates a session refresh to sessionRepository and returns its untyped result.
 */
package app.publish

import app.sync2.sessionRepository

class SessionRefresher {
    suspend fun refresh(): Any? {
        return sessionRepository.refresh()
    }
}
