package com.norsatix.meifeng.ui.components.articleeditor3

import androidx.compose.runtime.Composable

/**
 * 文章标题编辑器
 */
@Composable
fun RichTitleEditor(){

}
