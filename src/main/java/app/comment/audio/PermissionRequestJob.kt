/*
 * Asks the current activity for the RECORD_AUDIO permission and suspends until the continuation is
 * resumed through a TypedDelegate, then either sets callback to true or shows message. In
 * debuggable apps it first checks the activity state, each permission class's Parcelable CREATOR,
 * the target SDK and the parsed manifest, throwing on any violation. Outside those checks, it
 * either passes the whole list straight to AppHelper.resumeWithPermissionResult when
 * MediaUtils.canAllApply is satisfied, or splits the ungranted permissions into pages. In the
 * paged case it locks the screen orientation and hands the first non-empty page to
 * Dispatcher.requestPermissions, together with an OrientationListener that holds the page
 * iterator.
 */
package app.comment.audio

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.AssetManager
import android.os.Build
import android.os.Parcelable
import android.text.TextUtils
import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity
import api.CoverPreviewDefaults
import app.platform2.AppHelper
import app.ui.thread.MediaUtils
import app.util6.StringFormat
import app.util7.ItemMapperKt
import app.video.ui.TypedDelegate
import com.bumptech.glide.PermissionUtils
import dispatch.Dispatcher
import flow.PermissionFlowState
import font.FontWeightUtil
import fragment.PermissionFragmentHost
import index.NamedCount
import items.PermissionItem
import kotlinx.coroutines.suspendCancellableCoroutine
import listener.OrientationListener
import lock.OrientationLock
import manifest.PermissionConfig
import orientation.OrientationHolder
import org.xmlpull.v1.XmlPullParserException
import permission.PermissionInfo
import registry.PermissionRegistry
import reward.RewardUi
import java.io.IOException
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

/**
 * The message is shown whenever the result is false, including when there is no current activity;
 * callback is only ever set to true and is never reset here.
 */
internal class PermissionRequestJob(private val message: String, private val callback: MutableState<Boolean>) {
    suspend operator fun invoke() {
        // When this is null the whole request is skipped, and the elvis fallback at the end makes
        // granted false.
        val activity = FontWeightUtil.currentActivity
        val granted = activity?.let { currentActivity ->
            suspendCancellableCoroutine<Boolean> { continuation ->
                val permissions = ArrayList<PermissionInfo>().apply {
                    // The permission object is cached by name in PermissionRegistry, so every
                    // invocation reuses the instance created the first time.
                    var permission = PermissionRegistry.cache.get("android.permission.RECORD_AUDIO")
                    if (permission == null) {
                        permission = PermissionItem(23, "android.permission.RECORD_AUDIO", null).also { item ->
                            PermissionRegistry.cache.put("android.permission.RECORD_AUDIO", item)
                        }
                    }
                    // Removing before adding keeps at most one copy of the permission in the list;
                    // on this fresh list the removal finds nothing.
                    remove(permission)
                    add(permission)
                }
                // This shadows the callback field: the delegate wraps the continuation and is what
                // AppHelper and Dispatcher receive, so the MutableState is only touched after the
                // suspension returns.
                val callback = TypedDelegate(7, continuation)
                val helper = AppHelper()
                val flow = PermissionFlowState()
                val pubList = ArrayList(permissions)
                // Unwrap the context until an activity is found
                var context: Context? = currentActivity
                var baseActivity: Activity? = null
                // Follows the ContextWrapper chain down through baseContext; if a context that is
                // neither an Activity nor a wrapper is reached, baseActivity stays null.
                while (context != null) {
                    if (context is Activity) {
                        baseActivity = context
                        break
                    }
                    context = (context as? ContextWrapper)?.baseContext
                }
                // Computed once and cached from ApplicationInfo.FLAG_DEBUGGABLE (value 2), so
                // later calls reuse the stored answer.
                if (RewardUi.debuggable == null) {
                    RewardUi.debuggable = (currentActivity.applicationInfo.flags and 2) != 0
                }
                // Every validation in this block runs only for debuggable builds; other builds go
                // straight to the request below.
                if (RewardUi.debuggable == true) {
                    require(baseActivity != null) { "The instance of the context must be an activity object" }
                    check(!baseActivity.isFinishing) { "The activity has been finishing, please manually determine the status of the activity" }
                    check(!baseActivity.isDestroyed) { "The activity has been destroyed, please manually determine the status of the activity" }
                    val sourceDir = currentActivity.applicationInfo.sourceDir
                    val assetManager = currentActivity.assets
                    // Asset cookie of the app's own APK, used to read its manifest
                    var cookieId = 0
                    try {
                        var cookie: Int? = null
                        // On devices running API 28 or 29 with a target of 28 or higher,
                        // findCookieForPath is looked up by calling Class.getDeclaredMethod
                        // reflectively, then invoked with the APK path.
                        if (currentActivity.applicationInfo.targetSdkVersion >= 28 && Build.VERSION.SDK_INT in 28..29) {
                            val getDeclaredMethod = Class::class.java.getDeclaredMethod(
                                "getDeclaredMethod",
                                String::class.java,
                                *arrayOf<Class<*>>(Array<Class<*>>::class.java)
                            )
                            getDeclaredMethod.isAccessible = true
                            val findCookieForPath = getDeclaredMethod.invoke(
                                AssetManager::class.java,
                                *arrayOf("findCookieForPath", arrayOf<Class<*>>(String::class.java))
                            ) as Method?
                            if (findCookieForPath != null) {
                                findCookieForPath.isAccessible = true
                                cookie = findCookieForPath.invoke(currentActivity.assets, sourceDir) as Int?
                            }
                        }
                        // This runs when the path above was not taken or returned null;
                        // addAssetPath returns the cookie for sourceDir.
                        if (cookie == null) {
                            val addAssetPath = assetManager.javaClass.getDeclaredMethod("addAssetPath", String::class.java)
                            cookie = addAssetPath.invoke(assetManager, sourceDir) as Int?
                        }
                        // A null cookie from either lookup is turned into 0.
                        cookieId = cookie ?: 0
                    } catch (e: NoSuchMethodException) {
                        e.printStackTrace()
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                    } catch (e: InvocationTargetException) {
                        e.printStackTrace()
                    }
                    var definedPermissions: PermissionConfig? = null
                    if (cookieId != 0) {
                        try {
                            // The parsed manifest is dropped when its package name differs from
                            // the running package, so later checks only see this app's own
                            // declarations.
                            definedPermissions = ItemMapperKt.parseManifest(currentActivity, cookieId)
                            if (!PermissionUtils.areEqual(currentActivity.packageName, definedPermissions.packageName as String?)) {
                                definedPermissions = null
                            }
                        } catch (e: IOException) {
                            e.printStackTrace()
                        } catch (e: XmlPullParserException) {
                            e.printStackTrace()
                        }
                    }
                    // This always holds here, because exactly one permission is added above.
                    require(pubList.isNotEmpty()) { "The requested permission cannot be empty" }
                    for (permissionInfo in pubList) {
                        val permissionClass: Class<out PermissionInfo?> = permissionInfo.javaClass
                        val permissionClassName = permissionClass.name
                        var creatorField: Field? = null
                        try {
                            // getDeclaredField only searches the concrete class, so CREATOR must
                            // be declared on the permission's own class rather than inherited.
                            creatorField = permissionInfo.javaClass.getDeclaredField("CREATOR")
                        } catch (e: NoSuchFieldException) {
                            e.printStackTrace()
                        }
                        requireNotNull(creatorField) { "This permission class does not define the CREATOR field" }
                        val creator = try {
                            // Reading with a null receiver requires a static field; any failure is
                            // rethrown as IllegalArgumentException naming the class.
                            creatorField.get(null)
                        } catch (e: Exception) {
                            throw IllegalArgumentException(
                                StringFormat.concatThree(
                                    "The CREATOR field in the ",
                                    permissionClassName,
                                    " has an access exception. Please modify CREATOR field with \"public static final\""
                                )
                            )
                        }
                        require(creator is Parcelable.Creator<*>) {
                            "The CREATOR field in this ${permissionClassName} is not of type " + Parcelable.Creator::class.java.name
                        }
                        val creatorType = creatorField.genericType
                        require(creatorType is ParameterizedType) {
                            StringFormat.concatThree(
                                "The generic type defined for the CREATOR field in this ",
                                permissionClassName,
                                " is empty"
                            )
                        }
                        // The CREATOR's declared type must have exactly one type argument, as in
                        // Parcelable.Creator<T>.
                        require(creatorType.actualTypeArguments.size == 1) {
                            StringFormat.concatThree(
                                "The number of generics defined in the CREATOR field of this ",
                                permissionClassName,
                                " can only be one"
                            )
                        }
                        val creatorRawType = creatorType.actualTypeArguments[0]
                        // The type argument must be the permission class itself or a subclass of
                        // it; for example, Creator<PermissionItem> declared on PermissionItem
                        // passes this check.
                        require(creatorRawType is Class<*> && permissionClass.isAssignableFrom(creatorRawType)) {
                            StringFormat.concatThree(
                                "The generic type defined in the CREATOR field of this ",
                                permissionClassName,
                                " is incorrect"
                            )
                        }
                        // newArray(0) is called once purely to check that it does not return null.
                        require(creator.newArray(0) != null) {
                            StringFormat.concatThree(
                                "The newArray method of the CREATOR field in this ",
                                permissionClassName,
                                " returns an empty value. This method cannot return an empty value"
                            )
                        }
                        // baseActivity is known to be non-null from the require above; for
                        // example, a permission with minSdkVersion 23 in an app targeting 22 makes
                        // check throw IllegalStateException.
                        val permittedSdk = permissionInfo.minSdkVersion()
                        check(baseActivity.applicationInfo.targetSdkVersion >= permittedSdk) {
                            "Request \"" + permissionInfo.permissionName() + "\" permission, The targetSdkVersion SDK must be " + permittedSdk + " or more, if you do not want to upgrade targetSdkVersion, please apply with the old permission"
                        }

                        if (definedPermissions != null) {
                            val permissionGroups = definedPermissions.permissions as ArrayList<*>
                            val permissionName = permissionInfo.permissionName()
                            var group: NamedCount? = null
                            // Finds the manifest entry whose name equals the permission name; if
                            // none matches, group stays null and checkManifest receives null.
                            for (element in permissionGroups) {
                                val namedCount = element as NamedCount
                                if (PermissionUtils.areEqual(namedCount.name, permissionName)) {
                                    group = namedCount
                                    break
                                }
                            }
                            permissionInfo.checkManifest(baseActivity, pubList, definedPermissions, permissionGroups, group)
                        }
                    }
                }
                // The request proceeds only when PermissionUtils.isActivityUnavailable reports
                // false for baseActivity.
                if (!PermissionUtils.isActivityUnavailable(baseActivity)) {
                    synchronized(MediaUtils::class.java) {
                        val iterator = pubList.iterator()
                        while (iterator.hasNext()) {
                            iterator.next().javaClass
                        }
                    }
                    // When canAllApply is satisfied, the full list and an empty list go to
                    // AppHelper.resumeWithPermissionResult, and no fragment or page is created.
                    if (MediaUtils.canAllApply(currentActivity, pubList)) {
                        AppHelper.resumeWithPermissionResult(pubList, ArrayList(), callback)
                    } else {
                        // FragmentActivity instances use the support fragment manager with mode 1;
                        // any other activity uses the platform fragmentManager with mode 0.
                        val fragmentHost = if (baseActivity is FragmentActivity) {
                            PermissionFragmentHost(baseActivity, baseActivity.supportFragmentManager, 1)
                        } else {
                            PermissionFragmentHost(baseActivity!!, baseActivity.fragmentManager, 0)
                        }
                        val systemApply = Dispatcher(baseActivity, pubList, fragmentHost, helper, flow, callback)
                        if (pubList.isNotEmpty()) {
                            val pages = ArrayList<Any>(pubList.size)
                            val visited = ArrayList<PermissionInfo>(pubList.size)
                            // Builds pages in list order, and visited makes sure each permission
                            // goes into at most one page. For example, with ungranted A (group X),
                            // B (no group) and C (group X), index 0 gives [A, C], index 1 gives
                            // [B], and index 2 is skipped because C was already visited.
                            var index = 0
                            while (index < pubList.size) {
                                val permission = pubList[index]
                                if (!PermissionUtils.containsPermission(visited, permission)) {
                                    visited.add(permission)
                                    val minSdk = permission.minSdkVersion()
                                    // A permission is only paged when the device SDK is at least
                                    // its minSdkVersion and it is not yet granted.
                                    if (minSdk <= Build.VERSION.SDK_INT && !permission.isGranted(baseActivity)) {
                                        val groupCode = permission.permissionType()
                                        // Permissions of type 2, and permissions with an empty
                                        // group, each get a single-permission page.
                                        if (groupCode != 2) {
                                            val permissionGroup = permission.permissionGroup()
                                            if (!TextUtils.isEmpty(permissionGroup)) {
                                                val group = ArrayList<PermissionInfo>()
                                                // Scans from the current index onward for members of
                                                // the same group that also pass the SDK and grant
                                                // checks, and marks each one as visited.
                                                for (j in index until pubList.size) {
                                                    val member = pubList[j]
                                                    if (PermissionUtils.sameGroup(member.permissionGroup(), permissionGroup) && member.minSdkVersion() <= Build.VERSION.SDK_INT && !member.isGranted(baseActivity)) {
                                                        group.add(member)
                                                        if (!PermissionUtils.containsPermission(visited, member)) {
                                                            visited.add(member)
                                                        }
                                                    }
                                                }
                                                // A group is only paged when canAllApply is not
                                                // satisfied for it, but its members stay in visited
                                                // either way, so they are not paged again later.
                                                if (group.isNotEmpty() && !MediaUtils.canAllApply(baseActivity, group)) {
                                                    for (member in group) {
                                                        member.javaClass
                                                    }
                                                    if (group.isNotEmpty()) {
                                                        pages.add(group)
                                                    }
                                                }
                                            } else {
                                                pages.add(PermissionUtils.asArrayList(arrayOf(permission)))
                                            }
                                        } else {
                                            pages.add(PermissionUtils.asArrayList(arrayOf(permission)))
                                        }
                                    }
                                }
                                ++index
                            }
                            // With no pages left, nothing needs asking, and the request is ended
                            // through finishRequest.
                            if (pages.isEmpty()) systemApply.finishRequest() else {
                                var currentPage: List<PermissionInfo>? = null
                                val iterator = pages.iterator()
                                // Moves the iterator forward to the first non-empty page; the same
                                // iterator is then handed to OrientationListener, so later pages
                                // continue from this position.
                                while (iterator.hasNext() && (currentPage == null || currentPage.isEmpty())) {
                                    currentPage = iterator.next() as List<PermissionInfo>
                                }
                                if (currentPage == null || !currentPage.isNotEmpty()) {
                                    systemApply.finishRequest()
                                } else {
                                    val activity = systemApply.activity as Activity
                                    val dispatcher = systemApply.fragmentHost as OrientationHolder
                                    val state = systemApply.flowState as PermissionFlowState
                                    // Lock the current orientation while permissions are requested
                                    synchronized(OrientationLock::class.java) {
                                        // The orientation is only locked when the activity
                                        // requested none (SCREEN_ORIENTATION_UNSPECIFIED, -1).
                                        // Configuration portrait (1) becomes
                                        // SCREEN_ORIENTATION_PORTRAIT (1) or REVERSE_PORTRAIT (9),
                                        // and landscape (2) becomes LANDSCAPE (0) or
                                        // REVERSE_LANDSCAPE (8). Each locked value is stored under
                                        // the activity's hashCode.
                                        if (activity.requestedOrientation == -1) {
                                            try {
                                                val orientation = activity.resources.configuration.orientation
                                                if (orientation == 1) {
                                                    var value = 1
                                                    if (OrientationLock.isReversed(activity)) {
                                                        value = 9
                                                    }
                                                    activity.requestedOrientation = value
                                                    OrientationLock.lockedOrientations.put(activity.hashCode(), value)
                                                } else if (orientation == 2) {
                                                    var value = 0
                                                    if (OrientationLock.isReversed(activity)) {
                                                        value = 8
                                                    }
                                                    activity.requestedOrientation = value
                                                    OrientationLock.lockedOrientations.put(activity.hashCode(), value)
                                                }
                                            } catch (e: IllegalStateException) {
                                                e.printStackTrace()
                                            }
                                        }
                                    }
                                    // Only the first page is requested here; OrientationListener
                                    // receives the iterator along with the activity, host and
                                    // state, so the remaining pages can be reached from it.
                                    Dispatcher.requestPermissions(activity, currentPage, dispatcher, state, OrientationListener(systemApply, iterator, activity, dispatcher, state))
                                }
                            }
                        }
                    }
                }
            }
        } ?: false
        // granted comes from the continuation's result, or is false when there was no activity.
        if (granted) {
            callback.value = true
        } else {
            CoverPreviewDefaults.previewSpec.showMessage(message)
        }
    }
}
