package app.keyboard.options

import input.ImeAction
import input.ImeOptions
import input.KeyboardCapitalization
import input.KeyboardType
import locale.LocaleList

/**
 * A class to describe the keyboard options.
 *
 * @param capitalization Capitalization option for keyboards.
 * @param autoCorrectEnabled Whether auto-correct is requested; null leaves it unspecified.
 * @param keyboardType Keyboard type to use with the input field.
 * @param imeAction IME options to set the keyboard action button.
 * @param showKeyboardOnFocus Whether the keyboard is shown when the text input gains focus; null
 * leaves it unspecified.
 * @param hintLocales Hints about the languages which will be typed.
 */
internal class KeyboardOptions(
    val capitalization: KeyboardCapitalization = KeyboardCapitalization.Unspecified,
    val autoCorrectEnabled: Boolean? = null,
    val keyboardType: KeyboardType = KeyboardType.Unspecified,
    val imeAction: ImeAction = ImeAction.Unspecified,
    val showKeyboardOnFocus: Boolean? = null,
    val hintLocales: LocaleList? = null,
) {
    // True only when every option is left unspecified.
    fun isDefault() =
        capitalization == KeyboardCapitalization.Unspecified &&
            autoCorrectEnabled == null &&
            keyboardType == KeyboardType.Unspecified &&
            when (imeAction) {
                // Any IME action other than Unspecified, ImeAction.Default included, counts as set
                // and makes the options non-default.
                ImeAction.Unspecified ->
                    true
                else ->
                    false
            } &&
            showKeyboardOnFocus == null &&
            hintLocales == null

    /** Returns a copy with the given keyboard type and IME action. */
    fun copy(
        keyboardType: KeyboardType = this.keyboardType,
        imeAction: ImeAction = this.imeAction,
    ) =
        KeyboardOptions(
            capitalization,
            autoCorrectEnabled,
            keyboardType,
            imeAction,
            showKeyboardOnFocus,
            hintLocales,
        )

    /**
     * Converts [KeyboardOptions] to IME options available in the platform.
     *
     * @param singleLine [Boolean] that indicates whether the text field associated with this
     *   options is single line or not.
     */
    fun toImeOptions(singleLine: Boolean) =
        ImeOptions(
            singleLine = singleLine,
            capitalization =
                if (capitalization == KeyboardCapitalization.Unspecified) KeyboardCapitalization.None
                else capitalization,
            autoCorrectEnabled = autoCorrectEnabled ?: true,
            keyboardType =
                if (keyboardType == KeyboardType.Unspecified) KeyboardType.Text else keyboardType,
            imeAction = getImeActionOrDefault(),
            hintLocales = hintLocales ?: LocaleList.Empty,
        )

    /** Returns [imeAction], or ImeAction.Default when it is Unspecified. */
    fun getImeActionOrDefault(): ImeAction =
        if (imeAction == ImeAction.Unspecified) ImeAction.Default else imeAction

    /**
     * Compares all six options field by field. It must stay in step with hashCode so that equal
     * options hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This check also rejects null.
        if (other !is KeyboardOptions) return false
        if (capitalization != other.capitalization) return false
        if (autoCorrectEnabled != other.autoCorrectEnabled) return false
        if (keyboardType != other.keyboardType) return false
        if (imeAction != other.imeAction) return false
        if (showKeyboardOnFocus != other.showKeyboardOnFocus) return false
        if (hintLocales != other.hintLocales) return false
        return true
    }

    /**
     * Combines the fields in constructor order with the usual 31 multiplier. A null Boolean or
     * null locale list contributes 0.
     */
    override fun hashCode(): Int {
        var result = capitalization.hashCode()
        result = 31 * result + (autoCorrectEnabled?.hashCode() ?: 0)
        result = 31 * result + keyboardType.hashCode()
        result = 31 * result + imeAction.hashCode()
        // the always-null platform IME options add a hash of 0 here
        result = 31 * 31 * result + (showKeyboardOnFocus?.hashCode() ?: 0)
        result = 31 * result + (hintLocales?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists the fields in constructor order; unspecified Booleans and locales print as null.
     */
    override fun toString(): String =
        "KeyboardOptions(capitalization=" + capitalization + ", autoCorrectEnabled=" +
            autoCorrectEnabled + ", keyboardType=" + keyboardType + ", imeAction=" + imeAction +
            ", platformImeOptions=nullshowKeyboardOnFocus=" + showKeyboardOnFocus +
            ", hintLocales=" + hintLocales + ")"

    companion object {
        /**
         * Every option here is unspecified, so Default.isDefault() is true. toImeOptions then
         * resolves to None capitalization, auto-correct on, a Text keyboard, ImeAction.Default and
         * empty locales.
         */
        val Default = KeyboardOptions()
    }
}
