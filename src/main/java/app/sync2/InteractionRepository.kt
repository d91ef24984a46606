package app.sync2

import app.article.InteractionApi
import app.config.AppSettings
import app.content.InteractionDaoHolder
import app.content.RewardRecordDaoHolder
import app.entity.Interaction
import app.entity2.ColumnConstants
import app.model.ApiErrorResponse
import app.model.ApiResult
import app.model.ApiSuccessResponse
import app.model.SubmitOptions

class InteractionRepository {

    /**
     * Sends the favorite change and, on success, updates the matching local
     * interactions of the current user.
     */
    suspend fun updateFavorites(list: List<Long>): ApiResult {
        // Local state changes only after the server accepts the change; failures leave the
        // database untouched.
        val result = InteractionApi.instance.updateFavoritesRaw(list)
        if (result is ApiSuccessResponse) {
            InteractionDaoHolder.getInstance().updateInteractionStatus(
                uid = AppSettings.currentUserId()!!,
                type = ColumnConstants.baseIndex,
                ids = list
            )
        }
        return ResultMapper.mapToState(result)
    }

    /**
     * Fetches interactions and stores the returned records locally on success.
     */
    suspend fun fetchInteraction(
        id: String,
        type: Byte
    ): ApiResult {
        // On failure nothing is written, so earlier stored records stay in place.
        val result = InteractionApi.instance.fetchInteractionRaw(id, type)
        if (result is ApiSuccessResponse) {
            RewardRecordDaoHolder.getInstance().updateAll(result.body)
        }
        return ResultMapper.mapToState(result)
    }

    /**
     * Submits a user interaction; the returned interaction and content are
     * stored locally for both successful and error results that carry them.
     */
    suspend fun processRequest(
        interaction: Interaction,
        options: SubmitOptions
    ): ApiResult {
        // An error response may still carry the server's interaction and content, so both branches
        // apply the same local updates.
        val result = InteractionApi.instance.submit(interaction, options)
        if (result is ApiSuccessResponse) {
            val (left, content) = result.body
            val interactionDao = InteractionDaoHolder.getInstance()
            interactionDao.updateAfterDelete(left)
            // Content is optional in the reply; the interaction is updated either way.
            if (content != null) {
                ContentServiceHolder.getService().saveContent(content)
            }
        } else if (result is ApiErrorResponse) {
            val payload = result.payload
            if (payload != null) {
                val (left, content) = payload
                val interactionDao = InteractionDaoHolder.getInstance()
                interactionDao.updateAfterDelete(left)
                if (content != null) {
                    ContentServiceHolder.getService().saveContent(content)
                }
            }
        }
        // The mapped state reflects the network result, whatever the local writes did.
        return ResultMapper.mapToState(result)
    }

    /**
     * Queries resolved interactions; [id] is not part of the request.
     */
    suspend fun queryResolved(
        id: Long,
        type: Short,
        time: Long,
        flag: Boolean
    ): ApiResult = ResultMapper.toStateWithDefault(
        InteractionApi.instance.queryResolved(
            type,
            time,
            flag
        )
    )
}
