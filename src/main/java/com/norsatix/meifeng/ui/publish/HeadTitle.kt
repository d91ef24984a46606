/*
 * Three heading levels, H1 to H3, with no further data.
 */
package com.norsatix.meifeng.ui.publish

enum class HeadTitle{
    H1,H2,H3
}
