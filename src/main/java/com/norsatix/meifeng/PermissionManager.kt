package com.norsatix.meifeng

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The app's runtime permissions. MeifengApplication makes the one instance; MainActivity checks
 * them on every resume.
 */
class PermissionManager(private val context: Context) {
    /**
     * Returns the permissions the manifest asks for that are not granted now.
     */
    suspend fun checkPermissions(): List<String> = withContext(Dispatchers.IO) {
        // Runs on Dispatchers.IO; a null requestedPermissions array, when nothing is declared,
        // yields an empty list rather than throwing.
        context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
            .requestedPermissions.orEmpty()
            .filter { ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED }
    }
}
