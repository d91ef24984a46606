/*
 * Renders one piece of a user's profile chosen by an integer kind, as a composable that takes one
 * argument. Kinds 1 and 2 show score or count text with the label first, and kinds 4 and 5 put the
 * label after the value. Kind 3 shows the name, and kind 0 and all others show a gender button
 * plus an age chip.
 */
package app.content3

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.datastore.preferences.protobuf.i0_2
import app.entity.UserEntity
import app.reward.RewardContent
import app.strings.StringResources4
import app.ui3.HorizontalSpacer
import app.ui3.ProfileComposables
import app.ui3.calculateAge

class ComposableContent(
    private val kind: Int,
    private val model: UserEntity
) : @Composable (Any?) -> Unit {
    @Composable
    override fun invoke(scope: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 and the fallback branch differ only in the number passed to
                // RewardContent, 5 here and 8 below.
                val userType = model.gender
                val birthTimestamp = model.birthday
                GenderLabel(userType)?.let {
                    ProfileComposables.ActionButton(it, null, null, false, RewardContent(model, 5), null)
                }
                // remember keyed on the birthday reruns calculateAge only when that value changes,
                // and a null age drops both the spacer and the chip.
                val age = remember(birthTimestamp) { calculateAge(birthTimestamp) }
                if (age != null) {
                    HorizontalSpacer(8)
                    ProfileComposables.SmallActionButton("${age}岁", null, null, false, null)
                }
            }
            1 -> Text(
                i0_2.x(StringResources4.scoreLabel.value) + " ${model.score.toInt()}",
            )
            2 -> Text(
                i0_2.x(StringResources4.countLabel.value) + " ${model.count}",
            )
            3 -> Text(
                text = model.name,
                modifier = p1.F_2.u(Modifier, scope as Float, 0.0f, null, 524283),
                color = p1.u_2.e
            )
            4 -> Text("${model.score.toInt()}" + " " + i0_2.x(StringResources4.scoreLabel.value))
            5 -> Text("${model.count}" + " " + i0_2.x(StringResources4.countLabel.value))
            else -> {
                val type = model.gender
                val createdAt = model.birthday
                GenderLabel(type)?.let {
                    ProfileComposables.ActionButton(it, null, null, false, RewardContent(model, 8), null)
                }
                val age = remember(createdAt) { calculateAge(createdAt) }
                if (age != null) {
                    HorizontalSpacer(8)
                    ProfileComposables.SmallActionButton("${age}岁", null, null, false, null)
                }
            }
        }
    }
}
