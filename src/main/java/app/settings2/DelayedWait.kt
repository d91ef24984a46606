/*
 * Stores the given user's objectId as the saved user id in AppSettings.
 */
package app.settings2

import app.config.AppSettings
import app.entity.UserEntity

private suspend fun DelayedWait(user: UserEntity) {
    val userId = user.objectId
    AppSettings.saveUserId(userId)
}
