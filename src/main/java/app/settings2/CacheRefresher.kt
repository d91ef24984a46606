/*
 * Deletes the stored auto-login with the given id through the login repository.
 */
package app.settings2

import app.repository.loginRepository

private suspend fun CacheRefresher(id: Long) {
    loginRepository.deleteAutoLogin(id)
}
