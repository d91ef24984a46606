/*
 * Keeps the app's version limits and platform settings in step with the server. Two Compose state
 * variables at file level hold the latest and the minimum version. Each PlatformRepository
 * launches a collector in init that parses both again whenever the stored platform row changes.
 * getPlatform first emits Loading with no data, then Loading with the first cached row. It then
 * calls the server and streams database rows as Success, or as Error carrying the message on
 * failure. Because the versions are read from the database, they change only after a platform row
 * is written, for example by getPlatform.
 */
package com.norsatix.meifeng.data.repository

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.norsatix.meifeng.data.api.MeifengService2
import com.norsatix.meifeng.data.dao.PlatformDao
import com.norsatix.meifeng.data.entity.Platform
import com.norsatix.meifeng.data.util.ApiEmptyResponse
import com.norsatix.meifeng.data.util.ApiErrorResponse
import com.norsatix.meifeng.data.util.ApiSuccessResponse
import com.norsatix.meifeng.data.util.Resource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * 最新版本
 */
private var _LatestVersion by mutableStateOf<Version?>(null)

/**
 * This is a read-only view; the file's shown code writes the value only in the collector inside
 * PlatformRepository.
 */
val latestVersion: Version?
    get() = _LatestVersion

/**
 * 最低可用版本
 */
private var _MinVersion by mutableStateOf<Version?>(null)

val minVersion: Version?
    get() = _MinVersion

class PlatformRepository(
    val platformDao: PlatformDao,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    init {
        // keep the cached version info in sync with the stored platform
        CoroutineScope(dispatcher).launch {
            // collectLatest cancels an unfinished update when a newer row arrives. A null row
            // passes null to Version.parse for both versions.
            platformDao.getPlatform().collectLatest { platform ->
                _LatestVersion = Version.parse(platform?.latestVersion)
                _MinVersion = Version.parse(platform?.minVersion)
            }
        }
    }

    suspend fun downloadAPK(id: Int): Resource<ByteArray> {
        return MeifengService2.downloadAPK(id).toResource()
    }

    suspend fun getPlatform(): Flow<Resource<Platform>> {
        return flow {
            emit(Resource.Loading(null))
            //fetch from database first
            val dbSource = platformDao.getPlatform().distinctUntilChanged()
            // Only the first emission is taken, as a snapshot to show while the network call runs.
            // It is null if the flow ends without emitting.
            val dbValue = dbSource.firstOrNull()
            emit(Resource.Loading(dbValue))
            //then fetch from network
            val response = MeifengService2.getPlatform()
            when (response) {
                is ApiSuccessResponse -> {
                    response.body?.let {
                        platformDao.insert(it)
                    }
                    // Rows are read back from the DAO after the insert, so Success values follow
                    // later changes to the stored platform.
                    emitAll(platformDao.getPlatform().distinctUntilChanged().map {
                        Resource.Success(it)
                    })
                }
                is ApiEmptyResponse -> {
                    emitAll(platformDao.getPlatform().distinctUntilChanged().map {
                        Resource.Success(it)
                    })
                }
                is ApiErrorResponse -> {
                    // On failure the cached rows keep streaming, each tagged with the same error
                    // message.
                    emitAll(dbSource.map {
                        Resource.Error(response.errorMessage, it)
                    })
                }
                else -> {}
            }
        }
    }
}
