package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

/**
 * `Location` objects describe a specific location in the Slate document tree.
 */
sealed interface Location

/**
 * as Point
 */
interface CustomLocation : Location
