/*
 * A node that can sit under an Ancestor and exposes its attributes as a read-only map.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

interface Descendant : Node {
    val attributes: Map<String, String> ;
}
