package com.norsatix.meifeng.ui.login

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.norsatix.meifeng.R
import com.norsatix.meifeng.ui.globalCoroutineScope
import com.norsatix.meifeng.ui.globalNavController
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import kotlinx.coroutines.launch

/**
 * Registration: nickname, phone number and password. Submitting asks for the phone's verify code
 * first; once the code checks out the account is made, with the password digest the password
 * login sends, and the screen goes back to login.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RegisterRouteScreen(navController: NavHostController) {
    val context = LocalContext.current
    val viewModel: RegisterViewModel = viewModel()
    val state = viewModel.state.collectAsState()
    // One fixed area code: prefixed to the number for the verify code and parsed as Int on submit.
    val phoneAreaCode = "86"
    val (nickName, onNickNameChange) = rememberSaveable { mutableStateOf("") }
    val (phoneNum, onPhoneNumChange) = rememberSaveable { mutableStateOf("") }
    val (phoneValid, onPhoneValidChange) = rememberSaveable { mutableStateOf(false) }
    val (password, onPasswordChange) = rememberSaveable { mutableStateOf("") }
    val (passwordValid, onPasswordValidChange) = rememberSaveable { mutableStateOf(false) }
    val (showVerifyCode, showVerifyCodeSet) = rememberSaveable { mutableStateOf(false) }
    // A one-shot trigger: confirm sets it, and the dialog's effect resets it once VerifyCodeInput
    // has seen it.
    val (startCheck, startCheckSet) = remember { mutableStateOf(false) }
    // "86" plus "12345" gives 8612345; an empty or non-numeric number gives 0.
    val phoneNumLong = (phoneAreaCode + phoneNum).toLongOrNull() ?: 0L

    val errMsg = state.value.errMsg
    // The tips go out in the app's scope: clearing the error restarts this effect, and going back
    // leaves this screen, either of which would cancel a tip shown here.
    val globalScope = globalCoroutineScope.current
    LaunchedEffect(errMsg) {
        if (errMsg != null) {
            // Cleared before the tip, so the next error fires the effect again even when its text
            // is unchanged.
            RegisterClearError(viewModel)()
            globalScope.launch { showRegisterMessage(errMsg) }
        }
    }
    val successTip = stringResource(R.string.register_success)
    // Runs once, when the view model reports the account made.
    LaunchedEffect(state.value.isEnd) {
        if (state.value.isEnd) {
            navController.navigateUp()
            globalScope.launch { showSuccessTip(successTip) }
        }
    }
    Scaffold(topBar = {
        TopAppBar(title = { Text(stringResource(R.string.register)) },
            navigationIcon = { RegisterBackButtonContent(navController)() })
    }) { padding ->
        Column(Modifier.padding(padding).fillMaxSize().verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally) {
            TextField(value = nickName, onValueChange = onNickNameChange,
                placeholder = { Text(stringResource(R.string.nickname)) }, singleLine = true)
            LoginRegisterSpacer()
            PhoneNumInput(phoneAreaCode, RegisterIgnoreString, phoneNum, onPhoneNumChange, onPhoneValidChange)
            LoginRegisterSpacer()
            PasswordInput(password, onPasswordChange, onPasswordValidChange)
            Row {
                RegisterSubmitButton(state, showVerifyCodeSet, nickName.isNotBlank(), phoneValid, passwordValid)
            }
        }
    }
    if (showVerifyCode) {
        AlertDialog(onDismissRequest = RegisterHideVerifyCode(showVerifyCodeSet),
            confirmButton = { TextButton(onClick = RegisterStartCheck(startCheckSet)) { Text(stringResource(R.string.confirm)) } },
            dismissButton = { TextButton(onClick = RegisterHideVerifyCode(showVerifyCodeSet)) { Text(stringResource(R.string.cancel)) } },
            text = {
                VerifyCodeInput(phoneNumLong, phoneValid, {}, startCheck, { verified ->
                    if (verified) {
                        // The dialog closes before the submit; an unverified code submits nothing.
                        showVerifyCodeSet(false)
                        // The area code goes as an Int and the number without it; the phone sent
                        // is phoneNumLong.
                        RegisterRouteSubmit(viewModel, nickName, phoneAreaCode.toInt(), phoneNumLong, password, context)()
                    }
                })
                LaunchedEffect(startCheck) { if (startCheck) startCheckSet(false) }
            })
    }
}

/**
 * Nickname registration of a phone whose verify code has passed (route register_profile with
 * the phone number and area code): avatar, nickname, intro, gender, birthday and password.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RegisterProfileScreen() {
    val navController = globalNavController.current
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Read once: currentBackStackEntry changes when another page is pushed.
    val arguments = remember { navController.currentBackStackEntry?.arguments }
    // Throws when the arguments or phoneNum are missing or not numeric.
    val phoneNum = arguments?.getString("phoneNum")!!.toLong()
    // The statement above throws when arguments is null, so it is non-null here.
    val phoneArea = arguments.getString("phoneArea")!!.toInt()
    val viewModel: RegisterViewModel = viewModel()
    val state = viewModel.state.collectAsState()
    val (avatarUri, onAvatarUriChange) = rememberSaveable { mutableStateOf<Uri?>(null) }
    val (nickName, onNickNameChange) = rememberSaveable(init = registerProfileNickNameState)
    val (intro, onIntroChange) = rememberSaveable { mutableStateOf("") }
    // Null until one of the two choices is tapped.
    val (gender, onGenderChange) = rememberSaveable { mutableStateOf<Boolean?>(null) }
    val (birthday, onBirthdayChange) = rememberSaveable(init = registerProfileBirthdayState)
    val (password, onPasswordChange) = rememberSaveable { mutableStateOf("") }
    val (passwordValid, onPasswordValidChange) = rememberSaveable { mutableStateOf(false) }
    // Cancelling the picker gives null, which replaces an earlier pick.
    val pickAvatar = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { onAvatarUriChange(it) }
    // Read here because stringResource needs composition and the tip is shown from a click.
    val birthdayLimit = stringResource(R.string.birthday_limit)

    Scaffold(topBar = {
        TopAppBar(title = { Text(stringResource(R.string.register)) },
            navigationIcon = registerProfileBackButton(navController))
    }) { padding ->
        Column(Modifier.padding(padding).fillMaxSize().verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally) {
            TextButton(onClick = { pickAvatar.launch("image/*") }) {
                Text(avatarUri?.lastPathSegment ?: stringResource(R.string.avatar))
            }
            TextField(value = nickName, onValueChange = onNickNameChange,
                placeholder = { Text(stringResource(R.string.nickname)) }, singleLine = true)
            LoginRegisterSpacer()
            TextField(value = intro, onValueChange = onIntroChange,
                placeholder = { Text(stringResource(R.string.intro)) })
            // GenderOrder picks, once per run, which of the two choices comes first.
            Row(verticalAlignment = Alignment.CenterVertically) {
                // With GenderOrder 0 this is [true, false], so the female choice comes first.
                listOf(GenderOrder == 0, GenderOrder != 0).forEach { female ->
                    RadioButton(selected = gender == female, onClick = { onGenderChange(female) })
                    Text(stringResource(if (female) R.string.gender_female else R.string.gender_male))
                }
            }
            TextButton(onClick = { ChooseBirthdayState.value = true }) {
                Text(birthday?.toString() ?: stringResource(R.string.birthday))
            }
            PasswordInput(password, onPasswordChange, onPasswordValidChange)
            state.value.errMsg?.let { Text(it, color = androidx.compose.ui.graphics.Color.Red) }
            Button(onClick = RegisterProfileSubmit(password, avatarUri, context, viewModel, nickName, intro, gender,
                birthday, phoneArea, phoneNum),
                modifier = Modifier.padding(8.dp),
                enabled = nickName.isNotBlank() && passwordValid) {
                Text(stringResource(R.string.submit))
            }
        }
    }
    if (ChooseBirthdayState.value) {
        // Remembered inside the if, so each opening of the dialog starts with no date selected.
        val datePickerState = rememberDatePickerState()
        // Confirming with no date selected sets the birthday to null. The picker's millis are UTC
        // midnight, so the date is taken at UTC to keep the picked day.
        DatePickerDialog(onDismissRequest = { ChooseBirthdayState.value = false },
            confirmButton = {
                TextButton(onClick = {
                    ChooseBirthdayState.value = false
                    val date = datePickerState.selectedDateMillis
                        ?.let { Instant.ofEpochMilli(it).atOffset(ZoneOffset.UTC).toLocalDate() }
                    // A birthday after today is refused with a tip.
                    if (date != null && date.isAfter(LocalDate.now())) scope.launch { showBirthdayLimitSnackbar(birthdayLimit) }
                    else onBirthdayChange(date)
                }) { Text(stringResource(R.string.confirm)) }
            }) {
            DatePicker(datePickerState)
        }
    }
}
