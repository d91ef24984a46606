/*
 * Contract for updating a RangeRef in place after one operation.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

interface RangeRefInterface {
    fun transform(ref: RangeRef, op: Operation)
}
