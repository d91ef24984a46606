/*
 * Gets the user space flow for the view model's user id and hands its results to onUserLoaded
 * through collectRequest.
 */
package app.state2

import app.repository.UserRepository

// 请求用户空间数据并交给 ViewModel 处理
internal suspend fun LoadViewModelLambda(viewModel: UserWorksViewModel) {
    val flow = UserRepository.getInstance().getUserSpace(viewModel.userId)
    viewModel.collectRequest(flow) { viewModel.onUserLoaded(it) }
}
