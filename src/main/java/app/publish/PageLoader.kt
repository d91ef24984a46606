/*
 * PageLoader forwards a publish request with its stored mode to the repository service, while
 * PageContentConverter hands conversion to Conversions along with its page keys, filters and
 * pipeline.
 */
package app.publish

import app.entity.Content
import app.net.Call
import app.net.Conversions
import app.net.Pipeline
import app.net.PipelineScope
import app.net.TypeHint
import app.sync2.ResultMapper

class PageLoader(
    private val mode: Long?,
) {
    /**
     * The result is returned untyped, and a null mode is passed on as it is.
     */
    suspend fun loadPage(content: Content, keys: List<String>, query: String, options: Map<String, String>): Any? {
        val repo = ResultMapper.service()
        return repo.publishWithParams(content, keys, query, options, mode)
    }
}

class PageContentConverter(
    private val pipeline: Pipeline,
    private val pageKeys: List<String>,
    private val filters: Set<String>,
) {
    // The scope and the type hint are accepted but not used.
    suspend fun convert(scope: PipelineScope, call: Call, value: Any?, typeHint: TypeHint?): Any? {
        return Conversions.convert(pageKeys, filters, pipeline, call, value)
    }
}
