/*
 * Pairs an interaction with its content under value equality, so pairs compare equal and hash
 * alike exactly when both parts do.
 */
package app.userstate

import app.cache.relation.ContentSimpleWithAuthorsSimple
import app.entity.Interaction

class InteractionWithContent(
    val interaction: Interaction,
    val content: ContentSimpleWithAuthorsSimple
) {
    override fun equals(other: Any?) = other === this || (other is InteractionWithContent
            && this.interaction == other.interaction
            && this.content == other.content)

    /**
     * The hash mixes both parts with factor 31 and uses the same fields as equals.
     */
    override fun hashCode() = interaction.hashCode() * 31 + content.hashCode()

    override fun toString() = "InteractionWithContent(interaction=$interaction, content=$content)"
}
