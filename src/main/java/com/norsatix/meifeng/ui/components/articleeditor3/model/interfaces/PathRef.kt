/*
 * Mutable path and affinity holder that transforms update; it destructures as current, then
 * affinity.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

interface  PathRef {
  var affinity: TextDirection?
  var current: Path?
  fun unref(): Path?
  operator fun component1() = current
  operator fun component2() = affinity
}
