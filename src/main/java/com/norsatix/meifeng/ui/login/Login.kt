/*
 * Builds the phone-number login screen in Compose, together with its input fields, the
 * terms-of-service label and the helpers that send users to the "login" route. LoginScreen keeps
 * the entered values in saveable state and passes them down to PhoneNumInput, VerifyCodeInput or
 * PasswordInput. Each of those validates every keystroke and reports validity back through a
 * callback, and LoginScreen ANDs the results into the login button's enabled flag. In password
 * mode the button submits directly; in verify-code mode it raises startCheck, VerifyCodeInput
 * turns that into a view-model check, and a successful check calls the same submit. Once
 * getLoginUser returns a user, the screen either shows a dialog (id -1) or shows a success message
 * and navigates up.
 */
package com.norsatix.meifeng.ui.login

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.paddingFromBaseline
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.HighlightOff
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withAnnotation
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.integerResource
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.norsatix.meifeng.R
import com.norsatix.meifeng.data.repository.getLoginUser
import com.norsatix.meifeng.ui.globalCoroutineScope
import com.norsatix.meifeng.ui.globalNavController
import com.norsatix.meifeng.ui.publish.findActivity
import java.util.regex.Pattern
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private const val EMAIL_VALIDATION_REGEX = "^(.+)@(.+)$"
/**
 * The whole code must be exactly six digits, e.g. "123456" passes and "12345" or "1234567" fails.
 */
private const val VerifyCodePattern = "^\\d{6}$"
/**
 * The area code must be two or three digits, e.g. "86" passes and "8" or "8612" fails.
 */
private const val PhoneAreaPatterns = "^\\d{2,3}$"

/**
 * The image suffix of a file name, e.g. ".webp" in "3.webp"; images are named by it when uploaded.
 */
val contentFormatPattern = Regex("\\.(jpe?g|png|gif|webp|bmp)$", RegexOption.IGNORE_CASE)

/**
 * Maps a numeric area code to the pattern for the local number. Pattern.matches must match the
 * whole input, so under key 86 the number "12345" passes while a 12-digit number fails even though
 * the pattern has no closing anchor.
 */
val PhoneNumPatterns = mapOf(
    86 to "^\\d{1,11}",
)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LoginScreen() {
    // Navigation comes from a composition local rather than a parameter, so the screen must be
    // composed under a provider of globalNavController.
    val controller = globalNavController.current
    val coroutineScope = rememberCoroutineScope() //获取页面上可用的协程作用域
    val context = LocalContext.current
    // The view model's state supplies errMsg and isSending, which drive the error text and the
    // button's enabled flag below.
    val viewModel: LoginViewModel = viewModel()
    val state = viewModel.state.collectAsState()
    //保存输入内容
    val (phoneAreaCode, onPhoneAreaCodeChange) = rememberSaveable(init = LoginScreenAreaCodeState)
    val (phoneNumInput, onPhoneNumInputChange) = rememberSaveable { mutableStateOf("") }
    val (checkPhoneNum, onCheckPhoneNumChange) = rememberSaveable { mutableStateOf(false) }
    // Held as a state object instead of being destructured, because LoginSubmit and RegisterButton
    // both receive the same holder.
    val phoneNumLongState = rememberSaveable { mutableStateOf<Long?>(null) }
    val (nickName, onNickNameChange) = rememberSaveable { mutableStateOf("") }
    val (verifyCodeValid, onVerifyCodeValidChange) = rememberSaveable { mutableStateOf(false) }
    val (passwordInput, onPasswordInputChange) = rememberSaveable { mutableStateOf("") }
    val (checkPassword, onCheckPasswordChange) = rememberSaveable { mutableStateOf(false) }
    val (agreedServiceTerm, onAgreedServiceTermChange) = rememberSaveable { mutableStateOf(false) }
    // Set by the login button in verify-code mode; the code is checked first and the login follows.
    val (startCheck, onStartCheckChange) = remember { mutableStateOf(false) }

    Scaffold(topBar = {
        CenterAlignedTopAppBar(
            title = {Text("")},
            navigationIcon = { NavigateUpIcon(controller)() },
            actions = { HelpFeedbackButton(controller)(this) },
            windowInsets = WindowInsets(top = 0, bottom = 0)
        )
    }, bottomBar = {}) {

        Column(
            Modifier
                .padding(it)
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(modifier = Modifier
                .width(IntrinsicSize.Min)
                , horizontalAlignment = Alignment.CenterHorizontally){

                Text(text = stringResource(id = R.string.log_title_phone),
                    modifier = Modifier.paddingFromBaseline(top = 35.dp, bottom = 16.dp),
                    style = MaterialTheme.typography.headlineLarge)
                // Plain remember, not rememberSaveable, so the mode goes back to Password whenever
                // the state is lost, while the typed inputs above survive.
                val loginTypeState = remember{ mutableStateOf(LoginType.Password) }
                val loginType by loginTypeState
                if(loginType == LoginType.VerifyCode){
                    Text(text = stringResource(R.string.phone_log_tip),
                        modifier = Modifier
                            .fillMaxWidth(),
                        textAlign = TextAlign.Start,
                        style = MaterialTheme.typography.labelLarge)
                }
                PhoneNumInput(
                    phoneAreaCode = phoneAreaCode,
                    onPhoneAreaChange = onPhoneAreaCodeChange,
                    phoneNum = phoneNumInput,
                    onPhoneNumChange = onPhoneNumInputChange,
                    onValidChange = onCheckPhoneNumChange
                )
                LoginRegisterSpacer()

                val errMsg = state.value.errMsg
                // Rebuilt on each recomposition with the current inputs. Both the verify-code
                // success callback and the password-mode button invoke it, so the two login paths
                // share one submit.
                val loginSubmit = LoginSubmit(errMsg, coroutineScope, viewModel, phoneAreaCode, phoneNumInput,
                    context, passwordInput, phoneNumLongState, loginTypeState)
                if(loginType == LoginType.VerifyCode){
                    // Area code and number are joined as digits, e.g. "86" + "123" gives 86123; a
                    // non-numeric result becomes 0L.
                    VerifyCodeInput((phoneAreaCode + phoneNumInput).toLongOrNull() ?: 0L,
                        checkPhoneNum,
                        onVerifyCodeValidChange,
                        startCheck,
                        { if (it) loginSubmit() })
                    // Clears startCheck right after it turns true, so the next button press
                    // changes the key again and the check in VerifyCodeInput runs once per press.
                    LaunchedEffect(startCheck) { if (startCheck) onStartCheckChange(false) }
                }else if(loginType == LoginType.Password){
                    PasswordInput(passwordInput,
                        onPasswordInputChange,
                        onCheckPasswordChange)
                }
                TermOfServiceLabel(agreedServiceTerm,
                    onAgreedServiceTermChange,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentWidth(Alignment.Start))
                // 在密码登录和验证码登录之间切换
                TextButton(onClick = LoginTypeToggle(loginTypeState),
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentWidth(Alignment.End),
                    content = { LoginTypeLabel(loginTypeState)(this) })
                LoginRegisterSpacer()
                if(errMsg != null){
                    Text(text = errMsg,
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentWidth(Alignment.Start),
                        color = Color.Red,
                        style = MaterialTheme.typography.bodySmall)
                    LoginRegisterSpacer()
                }

                val sending = state.value.isSending
                // Every flag must be true. For example, a valid phone number, agreed terms and a
                // valid password in Password mode enable the button only while no request is
                // sending; any other mode counts its own check as passed.
                val enableButton = checkPhoneNum
                        .and(agreedServiceTerm)
                        .and(when(loginType){
                            LoginType.VerifyCode -> {
                                verifyCodeValid }
                            LoginType.Password -> {
                                checkPassword }
                            else -> {true}
                        })
                        .and(sending.not())


                // In verify-code mode the click only starts the code check, and login follows once
                // VerifyCodeInput reports the number as verified.
                Button(onClick = {
                    if (loginType == LoginType.VerifyCode) onStartCheckChange(true) else loginSubmit()
                },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = enableButton,
                    content = { LoginButtonContent(sending)(this) }
                )
                TextButton(onClick = { controller.navigateUp() }) { Text("") }
                TextButton(onClick = NavigateToRegister(controller)) { Text(stringResource(R.string.register)) }

                // Read on every recomposition, so the branch below reacts as soon as a user is
                // available.
                val myUser = getLoginUser()
                if(myUser!=null) {
                    Text("登录用户为：$myUser")
                    if (myUser.id == -1L) {
                        // Dismissing the dialog runs LogoutAction with the same scope and user
                        // that the dismiss button's LogoutButton receives.
                        AlertDialog(onDismissRequest = LogoutAction(coroutineScope, myUser),
                            confirmButton = { RegisterButton(phoneAreaCode, phoneNumLongState, controller)() },
                            dismissButton = { LogoutButton(coroutineScope, myUser)() },
                            title = { Text("") },
                            text = { Text("") })
                    } else {
                        val successTip = stringResource(R.string.login_success)
                        val globalScope = globalCoroutineScope.current
                        // Keyed on a constant, so this runs once while this branch stays in
                        // composition: it posts the message in the global scope, which is not tied
                        // to this screen, and then leaves the screen.
                        LaunchedEffect(true) {
                            // 在全局协程作用域中提示登录成功
                            launchLoginMessage(globalScope, successTip)
                            controller.navigateUp()
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun PhoneNumInput(
    phoneAreaCode: String,
    onPhoneAreaChange: (String) -> Unit,
    phoneNum: String,
    onPhoneNumChange: (String) -> Unit,
    onValidChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
){
    // errorString always holds the latest validation message, but it is shown only once showError
    // is set when focus leaves the field.
    val showError = rememberSaveable { mutableStateOf(false) }
    val errorString = rememberSaveable {mutableStateOf("")}
    // 首次获得焦点之前不显示错误
    val skipFocus = remember { mutableStateOf(true) }

    val phoneAreaError = stringResource(R.string.phone_area_error)
    val phoneNumError = stringResource(R.string.phone_num_error)
    // The error is cleared first, then the area check runs and then the number check runs. Either
    // may overwrite the message, so when both fail the number message remains, and the field
    // counts as valid only when both pass.
    TextField(
        value = phoneNum,
        onValueChange = {
            setPhoneNumErrorString(errorString, "")
            val phoneAreaValid = validatePhoneAreaCode(phoneAreaError, errorString, phoneAreaCode)
            val phoneNumValid = validatePhoneNum(phoneAreaCode, phoneNumError, errorString, it)
            onValidChange(phoneAreaValid && phoneNumValid)
            onPhoneNumChange(it)},
        modifier = modifier
            .onFocusChanged { focusState ->
                if (!skipFocus.value && focusState.isFocused.not() && errorString.value.isNotEmpty()) showError.value = true
                if (focusState.isFocused) skipFocus.value = false
            }
            .width(TextFieldDefaults.MinWidth),
        placeholder = { Text("") },
        trailingIcon = {
            if(phoneNum.isNotEmpty()){
                // The clear icon appears only while text is present; its click handler gets the
                // same messages and callbacks that the typing path uses.
                Icon(
                    Icons.Filled.HighlightOff,
                    contentDescription = stringResource(id = R.string.interaction_clear_all),
                    modifier = Modifier.clickable(onClick = PhoneNumInputValidateLambda(phoneAreaCode,
                        onValidChange, onPhoneNumChange, errorString, phoneAreaError, phoneNumError))
                )
            }
        },
        leadingIcon = {
            Row(Modifier.height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top)
            {
                TextButton(onClick = { },
                    modifier = Modifier.wrapContentWidth(Alignment.Start)) {
                    Text(phoneAreaCode)
                }
                // A 1dp divider fills the row's intrinsic height and separates the area code from
                // the typed number.
                Divider(color = MaterialTheme.colorScheme.primary,
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(1.dp))
            }

        },
        supportingText = {if(showError.value) Text(errorString.value)},
        isError = showError.value && errorString.value.isNotEmpty(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
        singleLine = true
    )
}

internal fun setPhoneNumErrorString(errorString: MutableState<String>, value: String) {
    errorString.value = value
}

/**
 * On success errorString is left as it is, so the caller must clear it beforehand, as
 * PhoneNumInput does.
 */
internal fun validatePhoneAreaCode(phoneAreaError: String, errorString: MutableState<String>, code: String) : Boolean {
    if(!Pattern.matches(PhoneAreaPatterns,code)){
        errorString.value = phoneAreaError
        return false
    }
    return true
}

internal fun validatePhoneNum(phoneAreaCode: String, phoneNumError: String, errorString: MutableState<String>,
                              phoneNum: String) : Boolean{
    // The area code becomes the map key as an Int, e.g. "86" becomes 86, which selects the
    // local-number pattern.
    val key = Integer.parseInt(phoneAreaCode)
    val pattern = PhoneNumPatterns.getOrDefault(key,"")
    if(!Pattern.matches(pattern,phoneNum)){
        // The message carries the rejected input after a comma, e.g. the phone_num_error text
        // followed by ", 123456789012".
        errorString.value = "$phoneNumError, $phoneNum"
        return false
    }
    return true
}

internal fun getVerifyTip(verifyTip: MutableState<String>) = verifyTip.value

@Composable
fun VerifyCodeInput(
    phoneNum : Long,
    phoneNumValid : Boolean,
    onCodeValidSet: (Boolean) -> Unit,
    startCheck: Boolean,
    phoneNumVerifySet:(Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    rememberCoroutineScope()
    val viewModel: VerifyCodeViewModel = viewModel()
    val state = viewModel.state.collectAsState()

    val verifyCode = stringResource(R.string.get_verify_code)
    // Starts as the "get verify code" text and is replaced by the countdown text while a resend is
    // blocked.
    val verifyTip= rememberSaveable { mutableStateOf(verifyCode) }
    val (verifyCodeInput, onCodeChange) = rememberSaveable { mutableStateOf("") }
    val countDownFinish = rememberSaveable { mutableStateOf(false) }

    val showError = rememberSaveable { mutableStateOf(false) }
    val errorString = rememberSaveable { mutableStateOf("") }
    val verifyCodeError = stringResource(R.string.verify_code_error)
    // Besides returning the result, it sets or clears errorString, which the supporting text and
    // isError below both read.
    fun validate(code: String): Boolean {
        if (!Pattern.matches(VerifyCodePattern, code)) {
            errorString.value = verifyCodeError
            return false
        } else {
            errorString.value = ""
            return true
        }
    }

    // Runs when sentVerifyCode turns true. After each one-second delay the tip shows 60 - it, so
    // it reads 60 after the first second and 1 after the sixtieth, and then returns to the
    // original text with the button enabled again.
    LaunchedEffect(key1 = state.value.sentVerifyCode) {
        if (!state.value.sentVerifyCode) return@LaunchedEffect
        countDownFinish.value = false
        repeat(60) {
            delay(1000)
            verifyTip.value = "已发送（${60 - it}）"
        }
        countDownFinish.value = true
        verifyTip.value = verifyCode
    }
    // Triggered by LoginScreen's button. Stale view-model errors are cleared before the current
    // input and the combined number are checked.
    LaunchedEffect(key1 = startCheck) {
        if (startCheck) {
            viewModel.clearError()
            viewModel.checkVerifyCode(phoneNum, verifyCodeInput)
        }
    }
    // Verification success is passed upward; in LoginScreen this callback calls the login submit.
    LaunchedEffect(key1 = state.value.verifiedPhoneNum) {
        if (state.value.verifiedPhoneNum) {
            phoneNumVerifySet(true)
        }
    }
    TextField(
        value = verifyCodeInput,
        onValueChange = {
            showError.value = !validate(it)
            onCodeValidSet(!showError.value)
            onCodeChange(it)
        },
        modifier = modifier,
        placeholder = { Text("") },
        trailingIcon = {
            if(state.value.isSending){
                CircularProgressIndicator()
            }else if(state.value.sentVerifyCode){
                TextButton(onClick = { },
                    enabled = countDownFinish.value){
                    with(VerifyCodeInputTipContent(verifyTip)) { Content() }
                }
            }else{
                TextButton(onClick = VerifyCodeInputSendCodeLambda(viewModel, phoneNum)
                ){ Text("") }
            }

        },
        supportingText = {if(showError.value) Text(errorString.value)
        else state.value.errMsg?.let { Text(it) }},
        isError = (showError.value && errorString.value.isNotEmpty()) || state.value.errMsg != null,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        singleLine = true)
}

@Composable
fun PasswordInput(
    password: String,
    onPasswordChange: (String) -> Unit,
    onValidChange: (Boolean) -> Unit,
    imeAction: ImeAction = ImeAction.Done,
    onImeAction: () -> Unit = {}
) {
    // The upper length limit comes from an integer resource, so it can differ by configuration.
    val passwordCharLimit = integerResource(R.integer.password_charLimit)
    // Starts as false, so the password is visible until the icon toggles it.
    var inputHidden = rememberSaveable { mutableStateOf(false) }
    val showError = rememberSaveable { mutableStateOf(false) }
    val errorString = rememberSaveable {mutableStateOf("")}
    // Accepts lengths from 2 up to the limit, both ends included. A one-character input returns
    // false with a message that reports length 1.
    fun validate(input: String): Boolean {
        val passwordValid = 2 <= input.length && input.length <= passwordCharLimit
        errorString.value = if (!passwordValid)
            "密码长度为${input.length}不在2..$passwordCharLimit 之间"
        else ""
        return passwordValid
    }

    TextField(
        value = password,
        onValueChange = {
            //至少两位密码
            showError.value = 2 <= it.length

            //得到最新的密码后判断密码是否有效,更新有效状态
            onValidChange(validate(it))
            onPasswordChange(it)
        },
        modifier = Modifier.width(TextFieldDefaults.MinWidth),
        placeholder = { Text(stringResource(R.string.enter_password)) },
        trailingIcon = { VisibilityIcon(inputHidden.value, PasswordVisibilityLambda(inputHidden)) },
        supportingText = { if(showError.value) Text(errorString.value) else { }},
        isError = showError.value && errorString.value.isNotEmpty(),
        visualTransformation = if(inputHidden.value) PasswordVisualTransformation() else VisualTransformation.None,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password,
                                            imeAction = imeAction),
        keyboardActions = KeyboardActions(onDone = { onImeAction() }),
        singleLine = true

    )
}
internal fun setPasswordHidden(hidden: MutableState<Boolean>, value: Boolean) {
    hidden.value = value
}

@Composable
fun VisibilityIcon(
    hidden: Boolean,
    onHiddenChange: (Boolean) -> Unit
){
    // Each click reports the opposite of the current hidden flag, so the icon toggles visibility.
    if(hidden){
        IconButton(onClick = { onHiddenChange(false) }) {
            Icon(Icons.Filled.HighlightOff, contentDescription = null)
        }
    }else{
        IconButton(onClick = { onHiddenChange(true) }) {
            Icon(Icons.Filled.HighlightOff, contentDescription = null)
        }
    }
}
@OptIn(ExperimentalTextApi::class)
@Composable
fun TermOfServiceLabel(checked: Boolean = false,
                       onCheckedChange: (Boolean) -> Unit,
                       modifier: Modifier = Modifier){
    val controller = globalNavController.current
    val userAgreement = stringResource(R.string.user_agreement)
    val privacyPolicy = stringResource(R.string.privacy_policy)
    // Built once per composition entry with no keys, so the resource strings captured here are not
    // re-read on recomposition.
    val annotatedServiceLabel = remember {
        // Wraps text in a blue span with a "Navigation" annotation whose item is the route to
        // open.
        fun AnnotatedString.Builder.myAnnotationString(navString: String, text: String) =
            withStyle(SpanStyle(color = Color.Blue)) {
                withAnnotation("Navigation", navString) { append(text) }
            }
        buildAnnotatedString {
            append("已阅读并同意 ")
            myAnnotationString("user_agreement", userAgreement)
            append(" 和 ")
            myAnnotationString("privacy_policy", privacyPolicy)
        }
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Checkbox(checked = checked , onCheckedChange = onCheckedChange)
        // A tap on an annotated span navigates to its route, "user_agreement" or "privacy_policy".
        // A tap anywhere else, e.g. on the leading "已阅读并同意 ", finds no annotation and toggles the
        // checkbox.
        ClickableText(text = annotatedServiceLabel,
            style = MaterialTheme.typography.bodySmall,
            onClick = {offset ->
                annotatedServiceLabel.getStringAnnotations("Navigation",offset,offset)
                    .firstOrNull()?.let {
                        if(it.tag == "Navigation"){
                            controller.navigate(it.item)
                        }
                    } ?: onCheckedChange(!checked)

            }
            )
    }
}

@Composable
fun LoginRegisterSpacer(){
    // Gives a uniform 8dp vertical gap between the login form's sections.
    Spacer(modifier = Modifier.height(8.dp))
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UserAgreement(){
    val controller = globalNavController.current
    Scaffold(topBar = {
        CenterAlignedTopAppBar(title = { Text("") },
            navigationIcon = { NavigateUpIcon(controller)() },
            windowInsets = WindowInsets(top = 0, bottom = 0))
    }) {

    }
}
@OptIn(ExperimentalMaterial3Api::class)
@Composable

fun PrivacyPolicy(){
    val controller = globalNavController.current
    Scaffold(topBar = {
        CenterAlignedTopAppBar(title = { Text("") },
            navigationIcon = { NavigateUpIcon(controller)() },
            windowInsets = WindowInsets(top = 0, bottom = 0))
    }) {

    }
}
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HelpAndFeedback(){
    val controller = globalNavController.current
    Scaffold(topBar = {
        CenterAlignedTopAppBar(title = { Text(text = "") },
            navigationIcon = { HelpAndFeedbackNavIcon(controller)() },
            actions = { HelpAndFeedbackTextButton(controller)(this) },
            windowInsets = WindowInsets(0, 0, 0, 0)) }) {

    }

}

//需要登录的地方都会跳转到登录画面
fun requireLogin(navController:NavController, context: Context) {
    // Acts only when no user is logged in. It reads the stored username from the private
    // preferences file and navigates to "login"; the route is the same whether a username is found
    // or no activity is available.
    if(getLoginUser() == null) {
        context.findActivity()?.getSharedPreferences("com.norsatix.meifeng.ui.login", Context.MODE_PRIVATE)
            ?.let { sp ->
                val userName = sp.getString("username", null)
                val cryptoKey = sp.getString("key", null)?.toByteArray()
                val password = sp.getString("password", null)?.toByteArray()
                if (userName != null) {
                    navController.navigate("login")
                } else {
                    navController.navigate("login")
                }
            } ?: navController.navigate("login")
    }
}
@Composable
fun RequireLogin(content: @Composable () -> Unit) {
    val navController = globalNavController.current
    // Saveable, so it survives the trip to the login screen and back; it records that one redirect
    // to login has already happened.
    val cancelLogin = rememberSaveable { mutableStateOf(false) }
    if(getLoginUser()==null){
        // Runs each time this enters composition without a user. The first time, the flag is
        // false, so it is set and login opens. On return without logging in, the flag is true, so
        // the protected screen is left instead of reopening login.
        LaunchedEffect(Unit) {
            if(cancelLogin.value)
                navController.navigateUp()
            else{
                cancelLogin.value = true
                navController.navigate("login")
            }
        }
    }else{
        content()
    }
}
