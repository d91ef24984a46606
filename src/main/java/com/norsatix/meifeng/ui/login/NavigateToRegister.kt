package com.norsatix.meifeng.ui.login

import androidx.navigation.NavHostController

/* compiled from: Login.kt */
internal class NavigateToRegister(private val navController: NavHostController) :
    Function0<Unit> {
    override fun invoke() {
        navController.navigate("register_route")
    }
}
