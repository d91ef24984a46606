/*
 * Turns remote calls through MeifengService2 into Resource results and keeps the local settings
 * table in SettingDao in step with them. Password change and account cancellation pass straight
 * through. Saving or reading a setting also stores a successful network body through the DAO, so
 * observers read settings from the database.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.api.MeifengService2
import com.norsatix.meifeng.data.dao.SettingDao
import com.norsatix.meifeng.data.entity.Setting
import com.norsatix.meifeng.data.util.ApiEmptyResponse
import com.norsatix.meifeng.data.util.ApiErrorResponse
import com.norsatix.meifeng.data.util.ApiSuccessResponse
import com.norsatix.meifeng.data.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class SettingRepository (
    private val settingDao: SettingDao
) {
    suspend fun updatePassword(userId: Long,pwdOld: ByteArray,pwdNew: ByteArray): Resource<Unit> {
        return MeifengService2.updatePassword(userId,pwdOld,pwdNew).toResource()
    }
    suspend fun accountCancellation(userId: Long): Resource<Unit>{
        return MeifengService2.accountCancellation(userId).toResource()
    }

    suspend fun postSetting(setting: Setting): Resource<Setting>{
        // apply hands back the unchanged response, so the row is stored before conversion;
        // non-success responses leave the table untouched.
        return MeifengService2.postSetting(setting).apply{
            if(this is ApiSuccessResponse){
                settingDao.insert(body)
            }
        }.toResource()
    }

    // Emits the cached value first, then refreshes it from the network and
    // continues with the database flow (or an error carrying the cached value).
    suspend fun getSetting(userId: Long): Flow<Resource<Setting>> =flow {
        emit(Resource.Loading(null))
        val dbFlow=settingDao.getSetting(userId).distinctUntilChanged()
        // Takes only the first emitted value; dbFlow is collected again later if the request
        // fails.
        val dbValue=dbFlow.firstOrNull()
        // The cached value is emitted before the network call, so collectors see it for the
        // whole request.
        emit(Resource.Loading(dbValue))
        val response= MeifengService2.getSetting(userId)
        when(response){
            is ApiSuccessResponse->{
                response.body?.let { settingDao.insert(it) }
               // Re-reads from the DAO after the insert, so collectors get the stored row and any
               // later changes, without identical consecutive repeats.
               emitAll(settingDao.getSetting(userId).distinctUntilChanged().map { Resource.Success(it) })
            }
            is ApiEmptyResponse->{
                // An empty response keeps the cached row and reports it as Success.
                emitAll(settingDao.getSetting(userId).distinctUntilChanged().map { Resource.Success(it) })
            }
            is ApiErrorResponse->{
                // Each later database change is still delivered, wrapped as an Error with the same
                // message.
                emitAll(dbFlow.map { Resource.Error(response.errorMessage,it) })
            }
        }
    }
}
