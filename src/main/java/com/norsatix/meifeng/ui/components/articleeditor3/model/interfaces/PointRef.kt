/*
 * Mutable point and affinity holder; it destructures as current, then affinity.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

interface PointRef {
  var affinity: TextDirection?
  var current: Point?
  fun unref(): Point?
  operator fun component1() = current
  operator fun component2() = affinity
}
