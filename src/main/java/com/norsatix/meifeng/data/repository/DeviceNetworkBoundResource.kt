/*
 * Builds a flow for one device id that reads the DAO on the repository's dispatcher, calls the
 * service for that id, and inserts a fetched device into the DAO.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.entity.Device
import com.norsatix.meifeng.data.util.NetworkBoundResource

import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

suspend fun UserRepository.deviceNetworkBoundResource(id: String) =
        object : NetworkBoundResource<Device, Device>() {
            override suspend fun saveCallResult(item: Device) {
                devicesDao.insert(item)
            }

            // A stored device is never refetched; only a null result from the database asks for
            // the network.
            override fun shouldFetch(data: Device?) = data == null

            override suspend fun loadFromDb(): Flow<Device?> {
                return withContext(dispatcher) {
                    devicesDao.getDevice(id)
                }
            }

            override suspend fun createCall() = meifengService.getDevice(id)

        }.asFlow()
