/*
 * Checks the text length on each change and reports the outcome through onValid; text is forwarded
 * to onChanged unless it is too long. Kind 0 accepts 6 to 300 characters, and other kinds accept
 * fewer than 8000.
 */
package app.action

import androidx.compose.runtime.MutableState

// kind 0 时 message 保存提示文字、tooLong 保存布尔值；其余 kind 时两者用途互换
class TextLengthValidator(
    private val onValid: (Boolean) -> Unit,
    private val onChanged: (String) -> Unit,
    private val message: MutableState<Any>,
    private val tooLong: MutableState<Any>,
    private val kind: Int
) : (String) -> Unit {

    override fun invoke(text: String) {
        when (kind) {
            0 -> {
                // Text that is too short is reported invalid but still forwarded, so "abc" gives
                // false and still reaches onChanged.
                if (text.length < 6) {
                    onValid.invoke(false)
                    message.value = "字数太少"
                    onChanged.invoke(text)
                } else {
                    // Text over 300 characters is not forwarded to onChanged; 301 characters set
                    // tooLong to true and report invalid.
                    if (text.length > 300) {
                        onValid.invoke(false)
                        tooLong.value = true
                        message.value = "字数太多"
                    } else {
                        onValid.invoke(true)
                        tooLong.value = false
                        message.value = ""
                        onChanged.invoke(text)
                    }
                }
            }
            else -> {
                // At 8000 or more characters, message becomes true, the warning goes into tooLong,
                // and the text is not forwarded.
                if (text.length < 8000) {
                    message.value = false
                    onValid.invoke(true)
                    onChanged.invoke(text)
                } else {
                    message.value = true
                    tooLong.value = "字数太多"
                    onValid.invoke(false)
                }
            }
        }
    }
}
