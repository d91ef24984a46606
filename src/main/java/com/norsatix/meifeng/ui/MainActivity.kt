package com.norsatix.meifeng.ui

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import com.google.accompanist.adaptive.calculateDisplayFeatures
import com.norsatix.meifeng.Graph
import com.norsatix.meifeng.MeifengApplication
import com.norsatix.meifeng.PermissionManager
import com.norsatix.meifeng.ui.login.AutoLoginViewModel
import com.norsatix.meifeng.ui.theme.MeifengTheme
import com.norsatix.meifeng.utils.viewModelProviderFactoryOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Single activity hosting the whole Compose app; login refresh and permission checks run on every
 * resume.
 */
class MainActivity : ComponentActivity() {
    /**
     * PermissionManager 由自定义Application中初始化
     */
    lateinit var permissionManager: PermissionManager

    /**
     * Built with a custom factory because AutoLoginViewModel takes the Application in its
     * constructor.
     */
    private val autoLoginViewModel: AutoLoginViewModel by viewModels {
        viewModelProviderFactoryOf {
            AutoLoginViewModel(application)
        }
    }

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing IS_USER_AGREE key is read as false, so a fresh install counts as not agreed.
        getDataStore(this).data.map { preference -> preference[IS_USER_AGREE] ?: false }.setUserAgree()

        // 权限管理
        permissionManager = (application as MeifengApplication).permissions

        // 取消屏幕方向调整
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // Content draws behind the system bars, so screens must apply the window insets
        // themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        setContent {
            MeifengTheme() {
                // Size class and display features are recalculated on configuration changes and
                // passed down so MeifengApp can choose a layout.
                val windowSize = calculateWindowSizeClass(this)
                val displayFeatures = calculateDisplayFeatures(this)

                MeifengApp(
                    windowSizeClass = windowSize,
                    displayFeatures = displayFeatures
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only at launch, so returning from the background retries
        // login.
        autoLoginViewModel.login()
        lifecycleScope.launch {
            // Launched in lifecycleScope, so it is cancelled when the activity is destroyed.
            permissionManager.checkPermissions()
        }
    }

    override fun onRestart() {
        super.onRestart()
        // onRestart runs only after onStop, so the flag marks a return from the background rather
        // than a first start.
        Graph.playerState.restart = true
    }
}
