/*
 * Renders one content row as a padded column that places caller-supplied content between small
 * spacers, above a faint hairline divider. Its modifier tags the semantics node with the content
 * id, the content type and the first author's id, adds a label, and sends clicks to onPollAction
 * with the selected flag.
 */
package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.cache.relation.ContentSimpleWithAuthorsSimple
import app.compose.LocalNavigator
import app.entity.ContentUpdateEntity
import app.nav.KotlinBackEmitter
import app.ui.common.SectionTabRow
import app.ui.common.VerticalSpacerSmall
import app.ui.common.singleClickableModifier
import app.ui.layout.withDefaultPadding

@Composable
fun ContentItem(
    item: ContentSimpleWithAuthorsSimple,
    selected: Boolean,
    modifier: Modifier,
    columnContent: @Composable ColumnScope.() -> Unit
) {
    // The composition must provide a KotlinBackEmitter as the navigator, or this cast throws
    // ClassCastException.
    val nav = LocalNavigator.current as KotlinBackEmitter
    val content = item.content
    val authors = item.authors

    // For example, id 42 whose type matches an entry's id gets the label "id:42 " plus that
    // entry's name, while an unmatched type gets "id:42 ?".
    val contentModifier = modifier.withDefaultPadding()
        .semantics(mergeDescendants = false) {
            contentId = content.id
            contentType = content.type
            // If there are no authors, userId stays unset; if there are several, only the first
            // one's id is recorded.
            authors.firstOrNull()?.let { userId = it.id }
        }
        .SectionTabRow("id:${content.id} ${ContentUpdateEntity.entries.firstOrNull { it.id == content.type }?.name ?: "?"}")
        .singleClickableModifier {
            nav.onPollAction(content, selected)
        }

    Column(modifier = contentModifier) {
        VerticalSpacerSmall()
        columnContent()
        VerticalSpacerSmall()

        HorizontalDivider(
            modifier = Modifier.padding(horizontal = 10.dp),
            thickness = Dp.Hairline,
            color = DividerDefaults.color.copy(alpha = 0.5f)
        )
    }
}



/**
 * These are typed semantics keys; the delegated receiver properties below read and write node
 * values under these keys.
 */
val ContentIdKey = SemanticsPropertyKey<Long>("ContentId")
val UserIdKey = SemanticsPropertyKey<Long>("UserId")
val ContentTypeKey = SemanticsPropertyKey<Int>("ContentType")

var SemanticsPropertyReceiver.contentId by ContentIdKey
var SemanticsPropertyReceiver.userId by UserIdKey
var SemanticsPropertyReceiver.contentType by ContentTypeKey
