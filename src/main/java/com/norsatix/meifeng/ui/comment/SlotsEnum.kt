/*
 * Declares two slot constants, Main with ordinal 0 and Dependent with ordinal 1.
 */
package com.norsatix.meifeng.ui.comment

enum class SlotsEnum {
    Main, Dependent
}
