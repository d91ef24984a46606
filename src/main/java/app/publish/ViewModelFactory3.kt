/*
 * Builds SessionViewModel for id 0, PublishViewModel for 1, otherwise PageViewModel, ignoring
 * extras.
 */
package app.publish

class ViewModelFactory3(val id: Int, val first: Long, val extra: Long?) : (a3.c_2) -> Any {
	override fun invoke(extras: a3.c_2): Any = when (id) {
		0 -> SessionViewModel(first, extra)
		1 -> PublishViewModel(first, extra)
		else -> PageViewModel(first, extra)
	}
}
