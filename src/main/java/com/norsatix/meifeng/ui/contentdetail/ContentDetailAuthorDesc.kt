/*
 * Shows at most the first five characters of the contributor's description, or empty text when it
 * is null.
 */
package com.norsatix.meifeng.ui.contentdetail

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.norsatix.meifeng.data.entity.Contributor

@Composable
fun ContentDetailAuthorDesc(contributor: Contributor) {
    Text(text = contributor.desc?.take(5) ?: "")
}
