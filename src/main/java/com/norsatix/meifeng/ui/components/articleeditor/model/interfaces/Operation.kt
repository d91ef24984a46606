/*
 * Declares the common operation contract, in which each operation exposes a type string that
 * identifies it.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

interface Operation {
  val type: String
}
