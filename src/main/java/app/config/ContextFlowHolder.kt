package app.config

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn

/**
 * Runs ContextFlowBlock on the IO dispatcher, and conflation hands slow collectors only the newest
 * value.
 */
class ContextFlowHolder(val context: Context) {
    val flow = channelFlow(ContextFlowBlock(this))
        .flowOn(Dispatchers.IO)
        .conflate()
}
