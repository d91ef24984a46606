/*
 * Bundles a fixed set of captured re-edit values into an object that can be used wherever a
 * (String) -> Unit callback is expected. Each call forwards every captured value unchanged to
 * PublishComposables.onSuccess, together with the incoming string. The Ref.ObjectRef fields are
 * shared holders rather than snapshots, so the callee works on whatever they contain at call time
 * and can replace their contents.
 */
package app.publish

import app.entity.ContentConfig
import kotlin.jvm.internal.Ref

/**
 * ReEditVideoScreen 中本地函数 onSuccess 的引用。
 *
 * 收到结果字符串后，连同捕获的参数一起转交给 [PublishComposables.onSuccess]。
 */
class ReEditSuccessCallback(
    private val viewModel: ReEditVideoViewModel,
    private val title: String,
    private val description: String,
    private val coverUrl: String,
    private val tags: String,
    private val titleRef: Ref.ObjectRef<String>,
    private val descriptionRef: Ref.ObjectRef<String>,
    private val location: String,
    private val isPrivate: Boolean,
    private val category: Int,
    private val config: ContentConfig,
    private val allowComments: Boolean,
    private val timestamp: Long,
    private val draftId: String,
    private val topicRef: Ref.ObjectRef<String>,
    private val locationRef: Ref.ObjectRef<String>,
    private val onError: (String) -> Unit,
) : (String) -> Unit {
    /**
     * The incoming string goes in as the onSuccess argument, while onError is passed through
     * exactly as captured at construction.
     */
    override fun invoke(result: String) {
        PublishComposables.onSuccess(
            viewModel = viewModel,
            title = title,
            description = description,
            coverUrl = coverUrl,
            tags = tags,
            titleRef = titleRef,
            descriptionRef = descriptionRef,
            location = location,
            isPrivate = isPrivate,
            category = category,
            config = config,
            allowComments = allowComments,
            timestamp = timestamp,
            draftId = draftId,
            topicRef = topicRef,
            locationRef = locationRef,
            onError = onError,
            onSuccess = result
        )
    }
}
