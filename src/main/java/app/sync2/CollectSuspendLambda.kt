/*
 * Builds the body of a flow that emits a loading marker, reads stored content once and passes it
 * to the callback, then asks the API and emits a LoadingState carrying that stored value. On
 * success it saves the fetched list rows, store items and content, then forwards values from a
 * fresh content observer. On an empty result it forwards observer values without saving anything.
 * On error it keeps forwarding the stored flow, passing the error result to the collector.
 */
package app.sync2

import Pb.z_2
import app.article.InteractionApi
import app.ui2.HashCombiner
import app.content.ContentDao
import app.content.ContentWriteTask
import app.content.ServiceHolder28
import app.content.StoreHolder
import app.result.EmptyResult
import app.result.ErrorResult
import app.result.LoadingState
import app.result.SuccessResult
import app.result.ValueCallback
import kotlinx.coroutines.flow.FlowCollector

class CollectSuspendLambda(private val onCachedValue: ValueCallback) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {

        collector.emit(HashCombiner.createLoading(Unit, null, null))

        // Stored content, read once before the API is asked
        val cached = MappedFlow(z_2.n(ContentDao.observe(ServiceHolder28.getInstance())), 2)
        // The single stored value is reused by both the callback and the LoadingState, so stored
        // content can be shown while the API call runs.
        val first = z_2.v(cached)

        onCachedValue.invoke(first)
        val shouldRefresh = true
        if (!shouldRefresh) {
            z_2.s(collector)
            cached.collect(ForwardingCollector(collector, 20))
            return
        }

        val result = InteractionApi.instance.fetch()
        collector.emit(LoadingState(first, null))

        when (result) {
            is SuccessResult -> {
                // first: content, second: list rows, third: store items
                val data = result.data as Triple<*, *, *>
                val listDao = ListDaoProvider.get()
                // Each write receives its own part of the triple, in this order: list rows, then
                // store items, then content.
                com.bumptech.glide.f_2.p(listDao.database, ListWriteTask(listDao, data.second as List<*>, null))
                StoreHolder.getInstance().saveAll(data.third as Collection<*>)
                val contentDao = ServiceHolder28.getInstance()
                com.bumptech.glide.f_2.q(contentDao.database, ContentWriteTask(7, contentDao, data.first as Collection<*>), false, true)

                val updates = z_2.n(ContentDao.observe(ServiceHolder28.getInstance()))
                z_2.s(collector)
                updates.collect(ForwardingCollector(ForwardingCollector(collector, 18), 21))
            }
            is EmptyResult -> {
                val updates = z_2.n(ContentDao.observe(ServiceHolder28.getInstance()))
                z_2.s(collector)
                updates.collect(ForwardingCollector(ForwardingCollector(collector, 19), 21))
            }
            is ErrorResult -> {
                z_2.s(collector)
                // Nothing is saved here; the stored flow is re-collected, and the ErrorResult
                // travels with each value.
                cached.collect(ErrorForwardingCollector(collector, result, 24))
            }
        }
    }
}
