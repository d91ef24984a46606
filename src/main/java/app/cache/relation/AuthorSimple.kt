/*
 * Pairs a contributor with a lighter user record, serialized by AuthorSimpleSerializer.
 */
package app.cache.relation

import app.entity.Contributor
import app.entity.UserSimple
import kotlinx.serialization.Serializable

@Serializable(with = AuthorSimpleSerializer::class)
data class AuthorSimple(
    val contributor: Contributor,
    val user: UserSimple
)
