package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

/**
 * [Node] Editor中的节点
 *
 */
interface Node

/**
 * [Node] Element节点。
 * */
abstract class Element(
    val type: String,
    val children: List<Descendant>
) : Ancestor, Descendant

/**
 * [Node] Text节点
 * */
data class Text(
    val text: String
) : Descendant


/**
 * Element is both Ancestor and Descendant, so elements can nest. Text is only a Descendant and
 * cannot hold children.
 */
interface Descendant : Node
interface Ancestor : Node
