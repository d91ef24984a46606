/*
 * Passes title, content and a lambda yielding items to TimeUtils.submitReport.
 */
package app.article

fun reportSubmit(title: String?, content: String?, items: ArrayList<String>)
{
TimeUtils.submitReport(title, content, { items })

  return Unit
}
