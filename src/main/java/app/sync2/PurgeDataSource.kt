/*
 * Each suspend method makes one remote call through InteractionApi or AccountLoader and returns
 * that response run through ResultMapper.map. Some methods first keep a successful payload:
 * Version records go to FactoryHolder11 storage, and other data goes to values in PurgeState. The
 * methods share no state among themselves, so they can be called in any order.
 */
package app.sync2

import app.account.AccountLoader
import app.article.InteractionApi
import app.content.FactoryHolder11
import app.content2.ErrorCode
import app.sync2.AppDispatchers
import app.emoji.EmojiSets
import app.emoji.EmojiSetsParser
import app.entity.Version
import app.model.ApiErrorResponse
import app.model.ApiResult
import app.model.ApiSuccessResponse
import app.model.IntegerBox
import kotlinx.coroutines.withContext

class PurgeDataSource {
    suspend fun submitAchievement(record: Version): Any? {
        val response: ApiResult = InteractionApi.instance.submitAchievement(record)

        if (response is ApiSuccessResponse) {
            // The payload must be a Version, because the cast throws otherwise and mapping is
            // never reached.
            FactoryHolder11.getInstance().insert(response.data as Version)
        }

        return ResultMapper.map(response)
    }

    suspend fun fetchGeofenceBoundary(localId: Any): Any? {
        val response = AccountLoader.legacyInstance.fetchGeofenceBoundary(localId)

        return ResultMapper.map(response)
    }

    suspend fun fetchTerminalSettings(): Any? {
        val response = InteractionApi.instance.fetchTerminalSettings()
        if (response is ApiSuccessResponse) {
            PurgeState.terminalSettings
            // The cast allows null, so an empty payload skips the insert but the response is still
            // mapped.
            val settings = response.data as Version?
            if (settings != null) {
                FactoryHolder11.getInstance().insertAll(settings)
            }
        } else if (response is IntegerBox) {
            PurgeState.terminalSettings
        }
        return ResultMapper.map(response)
    }

    suspend fun fetchCertificationMappings(): Any? {
        val response = InteractionApi.instance.fetchCertificationMappings()
        if (response is ApiSuccessResponse) {
            // The state is written on the dispatcher from AppDispatchers, and mapping waits until
            // that write finishes.
            withContext(AppDispatchers.dispatcher()) {
                PurgeState.certificationMappings.value = response.data
            }
        }
        return ResultMapper.map(response)
    }

    suspend fun fetchImageVideoSettings(): Any? {
        val response = InteractionApi.instance.fetchImageVideoSettings()
        return ResultMapper.map(response)
    }

    suspend fun loadEmojiSets(): Any? {
        var response: ApiResult = InteractionApi.instance.loadEmojiSets()
        // The request is still made, but when disabled its result is replaced, so emojiSets is
        // never touched and the caller gets an IntegerBox.
        if (!PurgeState.isEnabled) {
            response = IntegerBox(null)
        } else if (response is ApiSuccessResponse) {
            try {
                // The payload arrives as raw bytes decoded to text, and a null parse result falls
                // back to EmojiSets.EMPTY.
                val parsed = EmojiSetsParser.parse((response.data as ByteArray).decodeToString())
                PurgeState.emojiSets.value = parsed ?: EmojiSets.EMPTY
            } catch (e: Throwable) {
                // Any failure, including a payload that is not bytes, becomes an error with the
                // exception text and the original code, and emojiSets keeps its old value.
                response = ApiErrorResponse(e.toString(), response.code)
            }
        } else if (response is IntegerBox) {
            // An IntegerBox response clears the sets to EMPTY rather than leaving stale ones.
            PurgeState.emojiSets.value = EmojiSets.EMPTY
        } else if (response is ApiErrorResponse) {
            val code = response.code
            // Only the NOT_FOUND code gets the fixed message. Any other error passes through
            // unchanged.
            if (code != null && code == ErrorCode.NOT_FOUND.code) {
                response = ApiErrorResponse("\u6ca1\u6709\u8bbf\u95ee\u6743\u9650\u6216\u6587\u4ef6\u4e0d\u5b58\u5728")
            }
        }
        return ResultMapper.map(response)
    }

    suspend fun refreshFileLanguages(): Any? {
        val response = InteractionApi.instance.refreshFileLanguages()
        return ResultMapper.map(response)
    }

    suspend fun fetchLatestSearchSuggestions(): Any? {
        val response = InteractionApi.instance.fetchLatestSearchSuggestions()
        if (response is ApiSuccessResponse) {
            withContext(AppDispatchers.dispatcher()) {
                PurgeState.searchSuggestions.value = response.data
            }
        }
        return ResultMapper.map(response)
    }

    suspend fun fetchRenderedBanner(cfg: Any): Any? {
        val result = InteractionApi.instance.fetchRenderedBanner(cfg)

        return ResultMapper.map(result)
    }

    suspend fun retrieveChunk(packet: Version): Any? {
        val response = InteractionApi.instance.retrieveChunk(packet)
        if (response is ApiSuccessResponse) {
            // As in submitAchievement, a successful payload is stored as a Version before mapping.
            FactoryHolder11.getInstance().insert(response.data as Version)
        }
        return ResultMapper.map(response)
    }

}
