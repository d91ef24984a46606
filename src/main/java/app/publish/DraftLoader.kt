/*
 * Reads the content relations for the view model's taskId and stores the relatedId of the first
 * one with relation 50 on the view model.
 */
package app.publish

import app.content.ServiceHolder12
import app.entity.ContentRelation
import app.notifications.DaoCallDispatcher

class DraftLoader(private val viewModel: app.publish.ReEditViewModel) {
    suspend fun load() {
        val dao = ServiceHolder12.getInstance()
        val relations = com.bumptech.glide.f_2.q(
                dao.database, DaoCallDispatcher(viewModel.taskId, 21), true, false
        ) as List<ContentRelation>
        // When several relations have value 50, only the first in list order is used; when none
        // has it, load returns and the view model keeps its previous related id.
        val related = relations.firstOrNull { it.relation == 50 } ?: return
        viewModel.setRelatedId(related.relatedId)
    }
}
