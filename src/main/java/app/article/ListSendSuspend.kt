/*
 * Forwards the nullable item list to InteractionApi.requestList and returns its result.
 */
package app.article

suspend fun listSend(items: List<String?>?): Any?
{
    return InteractionApi.requestList(items)
}
