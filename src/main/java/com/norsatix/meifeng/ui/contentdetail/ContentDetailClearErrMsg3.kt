/*
 * A no-argument callback that calls clearErrMsg on the held view model.
 */
package com.norsatix.meifeng.ui.contentdetail

class ContentDetailClearErrMsg3(
    private val viewModel: ContentDetailViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.clearErrMsg()
    }
}
