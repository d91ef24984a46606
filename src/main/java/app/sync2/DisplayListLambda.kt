/*
 * Turns one indexed column into a flow of UI states: first a loading marker, then stored rows,
 * with an optional remote refresh in between. The caller's predicate sees the first cached value
 * and decides whether to fetch. A success saves the body and re-observes the rows, an IntegerBox
 * result re-observes without saving, and an error pairs its message with each local emission. Any
 * column not matched by the two `when` helpers throws an Error.
 */
package app.sync2

import app.content.ServiceHolder17
import app.db.ColumnDaoHolder
import app.entity2.IndexedColumn
import app.entity2.IndexedColumnK
import app.entity2.IndexedColumnL
import app.entity2.IndexedColumnQ
import app.entity2.IndexedColumnR
import app.entity2.IndexedColumnS
import app.entity2.IndexedColumnT
import app.entity2.IndexedColumnY
import app.entity2.IndexedColumnZ
import app.entity2.UserTarget
import app.model.ApiErrorResponse
import app.model.ApiResult
import app.model.ApiSuccessResponse
import app.model.IntegerBox
import app.model.ObjectStringPairFirst
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * Emits a loading state, then the locally stored rows of [rangeStart]. When [knownItemIds]
 * asks for a refresh, [filterModel] is fetched first and a successful result is saved for
 * [selectionMode] before the local rows are observed again.
 */
internal fun DisplayListLambda(
    knownItemIds: suspend (Any?) -> Boolean,
    rangeStart: IndexedColumn,
    filterModel: IndexedColumn,
    selectionMode: IndexedColumn,
): Flow<Any?> = flow {
    emit(ObjectStringPairFirst(null, null))
    val local = observeColumn(rangeStart, columnKeys(rangeStart))
    // first() suspends until the local query emits once, and that single snapshot drives both the
    // refresh decision and the interim emission.
    val cached = local.first()
    if (!knownItemIds(cached)) {
        emitAll(local.map { ApiSuccessResponse(it) })
    } else {
        val response: ApiResult = ServiceHolder17.columns.fetchColumn(filterModel)
        // The cached snapshot is sent only after the fetch has returned, whatever the outcome.
        emit(ObjectStringPairFirst(cached, null))
        when (response) {
            is ApiSuccessResponse -> {
                ServiceHolder.getInstance().saveAll(response.body as Map<*, *>, selectionMode)
                // A fresh observation is opened after saving, so the rows just written are read
                // back.
                emitAll(observeColumn(rangeStart, columnKeys(rangeStart)).map { ApiSuccessResponse(it) })
            }
            is IntegerBox -> {
                emitAll(observeColumn(rangeStart, columnKeys(rangeStart)).map { ApiSuccessResponse(it) })
            }
            is ApiErrorResponse -> {
                // On failure the stored rows keep flowing, each tagged with the server's message.
                emitAll(local.map { ApiErrorResponse(response.errorMessage, it) })
            }
        }
    }
}

/** Column ids that are read together with [column]. */
private fun columnKeys(column: IndexedColumn): List<Short> {
    // Each key list holds a companion column's id first and then the column's own id. For example,
    // IndexedColumnT yields the ids of S and T.
    return when (column) {
        IndexedColumnT -> com.bumptech.glide.c_2.J(IndexedColumnS.id, IndexedColumnT.id)
        IndexedColumnL -> com.bumptech.glide.c_2.J(IndexedColumnK.id, IndexedColumnL.id)
        IndexedColumnR -> com.bumptech.glide.c_2.J(IndexedColumnQ.id, IndexedColumnR.id)
        IndexedColumnZ -> com.bumptech.glide.c_2.J(IndexedColumnY.id, IndexedColumnZ.id)
        else -> throw Error("不支持的列")
    }
}

/**
 * Rows are read only for UserTarget.id and filtered by the given key list.
 */
private fun observeColumn(column: IndexedColumn, keys: List<Short>): Flow<Any?> {
    return when (column) {
        IndexedColumnT -> ColumnDaoHolder.get().observeColumnT(UserTarget.id, keys)
        IndexedColumnR -> ColumnDaoHolder.get().observeColumnR(UserTarget.id, keys)
        IndexedColumnL -> ColumnDaoHolder.get().observeColumnL(UserTarget.id, keys)
        else -> throw Error("不支持的列")
    }
}
