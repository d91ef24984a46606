/*
 * Captures List<Descendant>? as a Gson type, so the generic element type survives erasure.
 */
package com.norsatix.meifeng.ui.contentdetail.article

import com.google.gson.reflect.TypeToken
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Descendant

class ArticleNodesTypeToken(
) : TypeToken<List<Descendant>?>()
