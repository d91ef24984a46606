/*
 * Pairs a reward record with its content; either may be null.
 */
package app.reward

import app.entity.InteractionRewardRecordEntity
import app.cache.relation.ContentWithAuthors

data class RewardDetailState(
    val record: InteractionRewardRecordEntity?,
    val content: ContentWithAuthors?,
)
