package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

/**
 * `SelectionOperation` objects define the low-level instructions that **transform the selection**.
 */
interface SelectionOperation : Operation
