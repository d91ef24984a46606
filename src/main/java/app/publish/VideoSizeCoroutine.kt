/*
 * Sends one fixed message through ValidationLimits.messageHost.invokeWithFlags when called.
 */
package app.publish

suspend fun VideoSizeCoroutine() {
    ValidationLimits.messageHost.invokeWithFlags("没法获取视频文件的大小")
}
