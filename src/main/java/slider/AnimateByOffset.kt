package slider

import androidx.compose.animation.core.Animatable

/**
 * 立即跳到当前值加上给定偏移量的位置（不做动画）
 * @param animatable 动画对象
 * @param offset 偏移量
 */
suspend fun animateByOffset(animatable: Animatable<Float, *>, offset: Float) {
  // 获取当前动画值，并与偏移量相加得到目标值，然后直接跳到该值
  animatable.snapTo(animatable.value + offset)
}
