/*
 * Contract for updating a path reference in place after one operation.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

interface  PathRefInterface {
  fun transform(ref: PathRef, op: Operation)
}
