package com.norsatix.meifeng.ui.login

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

//자기소개 변수
val IntroIsErrorState : MutableState<Boolean> = mutableStateOf(false)
