/*
 * Wraps one of three composable screens in a single object. Each public constructor stores its
 * arguments in the untyped fields together with a type tag. The invoke operator casts them back
 * according to that tag to render the one-key login screen, a publish screen or an item list. The
 * casts hold because only the constructors set the tag, and their parameter types match the casts.
 */
package app.action

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.notifications.OneKeyLoginAction
import app.publish.PublishContent
import app.ui3.StatusDialogs
import app.ui5.ItemList
import kotlinx.coroutines.CoroutineScope

/**
 * 登录内容包装
 */
class LoginContent private constructor(
    val type: Int,
    val number: Long,
    val data: Any?,
    val first: Any?,
    val second: Any?,
    val third: Any?
) {
    /**
     * Tag 1: publish screen, rendered by PublishContent with the same argument order.
     */
    constructor(
        number: Long,
        data: String,
        first: String,
        second: (String) -> Unit,
        third: (String) -> Unit,
        changed: Int
    ) : this(1, number, data, first, second, third)

    /**
     * Tag 0: one-key login screen driven by the given scope, view model and login state.
     */
    constructor(
        data: String,
        first: CoroutineScope,
        second: OneKeyLoginViewModel,
        number: Long,
        third: MutableState<OneKeyLoginState>
    ) : this(0, number, data, first, second, third)

    /**
     * Tag 2, which invoke reaches through its else branch, so any tag other than 0 or 1 is treated
     * as a list.
     */
    constructor(
        data: List<Any?>,
        number: Long,
        first: () -> Unit,
        second: (Any?, Any?) -> Unit,
        third: (Any?) -> Unit,
        changed: Int
    ) : this(2, number, data, first, second, third)

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        when (type) {
            0 -> {
                val title = data as String
                val scope = first as CoroutineScope
                val viewModel = second as OneKeyLoginViewModel
                val loginState = third as MutableState<OneKeyLoginState>
                Column(
                    modifier = Modifier.fillMaxWidth().systemBarsPadding().verticalScroll(rememberScrollState()),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text("一键登录")
                    Text(title)
                    // Remembered with scope, view model and number as keys, so the click action is
                    // rebuilt only when one of them changes.
                    TextButton(
                        onClick = remember(scope, viewModel, number) { OneKeyLoginAction(scope, viewModel, number) },
                        content = LoginButtonContents.oneKeyLoginButtonContent
                    )
                    TextButton(
                        onClick = remember { io.ktor.client.plugins.auth.e_2(2) },
                        content = LoginButtonContents.secondaryButtonContent
                    )
                    StatusDialogs(viewModel)
                    // Reads the shared state during composition, so a new success value recomposes
                    // this text; any value other than true or false, such as null, shows nothing.
                    when (loginState.value.success) {
                        true -> Text("登录成功")
                        false -> Text("一键登录登录失败")
                        else -> {}
                    }
                }
            }

            1 -> {
                PublishContent(
                    number,
                    data as String,
                    first as String,
                    second as (String) -> Unit,
                    third as (String) -> Unit
                )
            }

            else -> {
                ItemList(
                    data as List<Any?>,
                    number,
                    first as () -> Unit,
                    second as (Any?, Any?) -> Unit,
                    third as (Any?) -> Unit
                )
            }
        }
    }
}
