/*
 * Wraps calls on the shared InteractionApi instance so that each result is turned into an Int by
 * ResultMapper.mapToState. Each method makes one suspending fetch and hands the raw return to the
 * mapper. The class holds no state, so its methods can be called in any order.
 */
package app.sync2

class CoroutineBridge {
    /**
     * The id is passed to fetchItem unchanged, and the method returns the mapper's Int as is.
     */
    suspend fun loadItem(id: Int): Int = app.sync2.ResultMapper.mapToState(
        app.article.InteractionApi.shared.fetchItem(id)
    )

    suspend fun loadBatch(start: Int): Int = app.sync2.ResultMapper.mapToState(
        app.article.InteractionApi.shared.fetchBatch(start)
    )

    suspend fun loadCount(offset: Int): Int = app.sync2.ResultMapper.mapToState(
        app.article.InteractionApi.shared.fetchCount(offset)
    )

    suspend fun loadDetail(flags: Int): Int = app.sync2.ResultMapper.mapToState(
        app.article.InteractionApi.shared.fetchDetail(flags)
    )

    /**
     * Takes no argument, so fetchSummary is called with none; its result is mapped the same way as
     * the others.
     */
    suspend fun loadSummary(): Int = app.sync2.ResultMapper.mapToState(
        app.article.InteractionApi.shared.fetchSummary()
    )

    suspend fun loadRange(min: Int): Int = app.sync2.ResultMapper.mapToState(
        app.article.InteractionApi.shared.fetchRange(min)
    )

    /**
     * Same pattern written on one line: the page number is forwarded unchanged to fetchGroup.
     */
    suspend fun loadGroup(page: Int): Int = app.sync2.ResultMapper.mapToState(app.article.InteractionApi.shared.fetchGroup(page))

    suspend fun loadAll(): Int = app.sync2.ResultMapper.mapToState(app.article.InteractionApi.shared.fetchAll())

    suspend fun loadHeader(): Int = app.sync2.ResultMapper.mapToState(app.article.InteractionApi.shared.fetchHeader())

    suspend fun loadPage(index: Int): Int = app.sync2.ResultMapper.mapToState(
        app.article.InteractionApi.shared.fetchPage(index)
    )

    suspend fun loadRecord(cursor: Int): Int = app.sync2.ResultMapper.mapToState(
        app.article.InteractionApi.shared.fetchRecord(cursor)
    )

    suspend fun loadStatus(offset: Int): Int = app.sync2.ResultMapper.mapToState(
        app.article.InteractionApi.shared.fetchStatus(offset)
    )

    suspend fun loadTotal(max: Int): Int = app.sync2.ResultMapper.mapToState(app.article.InteractionApi.shared.fetchTotal(max))

    suspend fun loadFooter(): Int = app.sync2.ResultMapper.mapToState(app.article.InteractionApi.shared.fetchFooter())

    /**
     * The offset goes straight to fetchAverage with no range check here, so any Int, negative ones
     * included, reaches the api.
     */
    suspend fun loadAverage(offset: Int): Int = app.sync2.ResultMapper.mapToState(
        app.article.InteractionApi.shared.fetchAverage(offset)
    )

}
