/*
 * Marker interface with no members; it is the type of the option fields named at.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

interface Location
