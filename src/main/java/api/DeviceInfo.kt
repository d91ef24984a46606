/*
 * Builds one UserDevice from the Android SDK level and the display locale's language tag when the
 * object is first used.
 */
package api

import android.os.Build
import app.entity.UserDevice
import java.util.Locale

public object DeviceInfo {
  public val info: UserDevice = run {
    val locale = Locale.getDefault(Locale.Category.DISPLAY)
    val language = locale.toLanguageTag()
    val sdk = Build.VERSION.SDK_INT
    UserDevice(sdk, language)
  }
}
