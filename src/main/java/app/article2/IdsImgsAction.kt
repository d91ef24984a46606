/*
 * Adapts an untyped four-argument callback into a ContentDetailViewModel.postComment call with a
 * comment, two string lists and optional text.
 */
package app.article2

import app.contentdetail.ContentDetailViewModel
import app.entity.Comment

class IdsImgsAction(val handler: ContentDetailViewModel,val kind: Int): Function4<Any?, Any?, Any?, Any?, Unit> {

    override fun invoke(p1: Any?,  p2: Any?,  p3: Any?,  p4: Any?) {
        // Wrong argument types throw ClassCastException here; only the fourth argument may be
        // null.
        val c = p1 as Comment
        val ids = p2 as List<String>
        val imgs = p3 as List<String>
        val text = p4 as String?



        when (kind)
        {
            0 -> handler.postComment(c, ids, imgs, text)
            1 -> handler.postComment(c, ids, imgs, text)
            2 -> handler.postComment(c, ids, imgs, text)
            else -> handler.postComment(c, ids, imgs, text)
        }
        }


}
