/*
 * Turns a flow of nullable ContentWithAuthors into a flow of Resource.Success by collecting the
 * upstream through ContentSuccessCollector, so a null item becomes Success(null).
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.base.ContentWithAuthors
import com.norsatix.meifeng.data.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ContentSuccessFlow(
    private val upstream: Flow<ContentWithAuthors?>
) : Flow<Resource.Success<ContentWithAuthors?>> {
    override suspend fun collect(collector: FlowCollector<Resource.Success<ContentWithAuthors?>>) {
        upstream.collect(ContentSuccessCollector(collector))
    }
}
