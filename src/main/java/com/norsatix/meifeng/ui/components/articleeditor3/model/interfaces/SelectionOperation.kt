/*
 * Sealed marker that groups operations changing the selection rather than nodes.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

sealed interface SelectionOperation : Operation {
}
