/*
 * Holds optional distance, unit and voids settings, each defaulting to null.
 */
package document.model

data class EditorAfterOptions(

     val distance: Int? = null,
     val unit: RouteHolder? = null,
     val voids: Boolean? = null

    )
