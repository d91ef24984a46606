package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

/**
 * The `RangeMode` option allows you to restrict which `Nodes` to iterate depending on their depth
 * within the tree.
 *
 * - `all`: Any node may be visited.
 * - `highest`: Any highest matched node may be matched.  When match a node, iterate its every children
 * - `lowest`: Any lowest matched node may be matched. First iterate it's every children, when leaf not match, then iterate brother.
 * - `lowestStrict` First iterate it's every children, when leaf not match, continue iterate it brother. (can't go up)
 */
sealed interface RangeMode
