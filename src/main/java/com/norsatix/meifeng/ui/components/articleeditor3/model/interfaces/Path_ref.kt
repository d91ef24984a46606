/*
 * Keeps a path reference current across one operation, clearing current and calling unref when its
 * node is removed.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

val pathRefService = object: PathRefInterface {
  override fun transform(ref: PathRef, op: Operation) {
    val (current, affinity) = ref
    if (current == null) return
    val path = PathService.transform(current, op, affinity)
    ref.current = path
    if (path==null) {
      ref.unref()
    }
  }
}
