/*
 * Marker subtype of Operation for grouping selection operations; it adds no members.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

interface SelectionOperation : Operation {
}
