/*
 * Asks InteractionApi's account client to copy the keyed resource from source to target, and
 * returns its result unchanged.
 */
package app.sync2

import app.article.InteractionApi
import app.entity.UserEntity
import app.entity.UserCredential

class ResourceCopyJob(
    private val source: UserEntity,
    private val target: UserCredential,
    private val key: String
) {
    suspend operator fun invoke(): Any? {
        return InteractionApi.accountClient.copyResource(source, target, key)
    }
}
