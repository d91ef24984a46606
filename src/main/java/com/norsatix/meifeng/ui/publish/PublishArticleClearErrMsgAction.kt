/*
 * Function object whose invocation clears the view model's error message.
 */
package com.norsatix.meifeng.ui.publish

private class PublishArticleClearErrMsgAction(private val viewModel: PublishArticleViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.clearErrMsg()
    }
}
