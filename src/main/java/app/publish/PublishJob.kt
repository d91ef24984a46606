/*
 * The job's steps run strictly in sequence inside the caller's coroutine, so if HTML conversion,
 * JSON serialisation or submitArticle throws, neither follow-up coroutine is ever launched.
 */
package app.publish

import app.editor2.BaseEditorImpl
import app.entity.ContentConfig
import app.model.PublishRequest
import app.registry2.HtmlConverter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 文章提交任务。
 *
 * 将编辑器内容转换为 HTML、序列化内容配置并提交，
 * 随后启动携带 [title] 的协程，并在主线程调度 [callback]。
 */
class PublishJob(
    private val viewModel: ContentStateViewModel,
    private val path: String,
    private val config: BaseEditorImpl,
    private val tag: String,
    private val request: PublishRequest,
    private val allowComments: Boolean,
    private val allowDuet: Boolean,
    private val allowStitch: Boolean,
    private val provider: ContentConfig,
    private val title: String,
    private val callback: () -> Unit
) {

    /**
     * Both launched coroutines are fire-and-forget children of the given scope: run returns as
     * soon as they are started, and cancelling that scope also cancels the message display and the
     * main-thread callback.
     */
    suspend fun run(scope: CoroutineScope) {
        // 步骤 1：将编辑器内容转换为 HTML
        val html = HtmlConverter.editorToHtml(config)

        // 步骤 2：将 ContentConfig 序列化为 JSON
        val json = provider.toJson()

        // 步骤 3：提交文章到服务器
        viewModel.submitArticle(
            path, html, tag, request, allowComments, allowDuet, allowStitch, json
        )

        // 步骤 4：启动携带标题的后续协程
        scope.launch { MessageDisplayCoroutine(title).run() }

        // 步骤 5：在主线程执行回调协程
        scope.launch(Dispatchers.Main, block = InvokeCoroutine(callback, null))
    }
}
