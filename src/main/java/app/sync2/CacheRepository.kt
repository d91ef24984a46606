package app.sync2

import app.article.InteractionApi
import app.content.ConnectionTask
import app.content.FactoryHolder1
import app.entity.UserSetting
import app.model.ApiSuccessResponse
import app.model.ErrorCollectorCoroutine
import app.util2.GeneralUtils
import kotlinx.coroutines.flow.*

class CacheRepository() : GeneralUtils() {

    /**
     * Sends the setting, stores the returned one on success and maps the result into a state.
     */
    suspend fun fetchResult(setting: UserSetting): Any? {
        // The response is mapped whether or not it succeeded; only a success is stored locally.
        val response = InteractionApi.settingsEndpoint.updateSetting(setting)

        if (response is ApiSuccessResponse<*>) {
            val dao = FactoryHolder1.getInstance()
            // The body is cast to UserSetting; any other body type throws ClassCastException.
            val saved = response.body
            val findTask = ConnectionTask(
                11,
                dao,
                saved as UserSetting
            )

            val queue = dao.database

            com.bumptech.glide.f_2.q(
                queue,
                findTask,
                false,
                true
            )
        }

        return ResultMapper.mapToState(response)
    }

    /**
     * Looks up by the two keys and maps the result into a state.
     */
    suspend fun fetchByKey(id: Long, setting: String, userType: String): Any? {
        // The id is not used for the lookup; only the two string keys are sent.
        val c = InteractionApi.lookupEndpoint.lookup(setting, userType)
        return ResultMapper.mapToState(c)
    }

    companion object {
        /**
         * Builds the flow for the given id, with an error handler attached.
         */
        fun createFlow(repo: CacheRepository, id: Long): E_2 {
            // Wraps the builder with an error collector, so failures while building or collecting
            // the flow go to that collector.
            return E_2(
                t0_2(
                    FlowBuilderHelper(
                        FlowBuilderContinuation(
                            repo,
                            id,
                            null
                        ),
                        null,
                        id,
                        repo,
                        id
                    )
                ),
                ErrorCollectorCoroutine(
                    3,
                    null,
                    0
                )
            )
        }
    }

}
