/*
 * An immutable holder for a list of activities of any element type.
 */
package app.content3

data class MyActivitiesViewState<T>(
    val activities: List<T>
)
