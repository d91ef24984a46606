/*
 * Provides static helpers for several separate jobs: a lazily built vector icon, reading SQLite's
 * changes() count, building ImageUpload and VideoUpload lists from a PostContent, checking header
 * names and values, main-thread checks and posting, picking between cameras "0" and "1", packing
 * two floats into a Long, lowercasing strings, clipping a composition down to one item, and a
 * pager layout body. getPendingActionsIcon keeps its icon in pendingActionsCache, and
 * getOrCreateHelper keeps its helper in the holder it is given. packFloatPair writes the same
 * high/low float layout that getCurrentOffset reads, and isAtEdge builds on getCurrentOffset.
 * PagerLayout records which arguments changed in two flag words and rebuilds each remembered
 * object only when its inputs changed.
 */
package app.ui.thread

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.hardware.camera2.CameraCharacteristics
import android.os.Handler
import android.os.Looper
import model.PostContent
import storage.StoredNameUtils
import upload.ImageUpload
import upload.VideoUpload

object MediaUtils {

    @JvmField var vectorCache: w1.f_2? = null
    @JvmField var altVectorCache: w1.f_2? = null
    /**
     * Holds the icon built by getPendingActionsIcon; it is null until the first call, and after
     * that the same instance is returned on every call.
     */
    @JvmField var pendingActionsCache: w1.f_2? = null

    /**
     * Builds the vector on the first call only and stores it, so the path code below runs again
     * only if pendingActionsCache is set back to null.
     */
    @JvmStatic fun getPendingActionsIcon(): w1.f_2 {
        val cached = pendingActionsCache
        if (cached != null) return cached
        val vector = w1.e_2("Outlined.PendingActions", 24f, 24f, 24f, 24f, 0L, 0, false, 96)
        val defaultFillType = w1.G_2.a
        val fill = p1.Z_2(p1.u_2.b)
        // The calls from here through the final path.j() form one drawing sequence; their values
        // and their order together define the shape, so edit them as a whole.
        val path = A.r_2.g(17f, 12f)
        path.m(-2.76f, 0f, -5f, 2.24f, -5f, 5f)
        path.A(2.24f, 5f, 5f, 5f)
        path.m(2.76f, 0f, 5f, -2.24f, 5f, -5f)
        path.z(19.76f, 12f, 17f, 12f)
        path.j()
        path.v(18.65f, 19.35f)
        path.u(-2.15f, -2.15f)
        path.F(14f)
        path.s(1f)
        path.G(2.79f)
        path.u(1.85f, 1.85f)
        path.t(18.65f, 19.35f)
        path.j()
        path.v(18f, 3f)
        path.s(-3.18f)
        path.l(14.4f, 1.84f, 13.3f, 1f, 12f, 1f)
        path.z(9.6f, 1.84f, 9.18f, 3f)
        path.r(6f)
        path.l(4.9f, 3f, 4f, 3.9f, 4f, 5f)
        path.G(15f)
        path.m(0f, 1.1f, 0.9f, 2f, 2f, 2f)
        path.s(6.11f)
        path.m(-0.59f, -0.57f, -1.07f, -1.25f, -1.42f, -2f)
        path.r(6f)
        path.F(5f)
        path.s(2f)
        path.G(3f)
        path.s(8f)
        path.F(5f)
        path.s(2f)
        path.G(5.08f)
        path.m(0.71f, 0.1f, 1.38f, 0.31f, 2f, 0.6f)
        path.F(5f)
        path.l(20f, 3.9f, 19.1f, 3f, 18f, 3f)
        path.j()
        path.v(12f, 5f)
        path.m(-0.55f, 0f, -1f, -0.45f, -1f, -1f)
        path.m(0f, -0.55f, 0.45f, -1f, 1f, -1f)
        path.m(0.55f, 0f, 1f, 0.45f, 1f, 1f)
        path.l(13f, 4.55f, 12.55f, 5f, 12f, 5f)
        path.j()
        // path.a is added to vector before vector.e() is called, and the value from vector.e() is
        // what gets cached and returned.
        w1.e_2.d(vector, path.a, fill, 1f, 2, 1f)
        val built = vector.e()
        pendingActionsCache = built
        return built
    }

    /**
     * SQLite's changes() gives the number of rows changed by the most recent INSERT, UPDATE or
     * DELETE on the same connection, so call this right after the write, on that connection. The
     * Long is narrowed to Int, and use closes the statement even when reading throws.
     */
    @JvmStatic fun getChangesCount(connection: P4.a_2): Int {
        return connection.z0("SELECT changes()").use { stmt ->
            stmt.v0()
            stmt.getLong(0)
        }.toInt()
    }

    /**
     * Reuses the helper in refHolder.b only when it was made for the same database, compared with
     * ==; otherwise a new R4.b_2 replaces it, so alternating between two databases builds a new
     * helper each time. refHolder.b must hold null or an R4.b_2, or the cast throws.
     */
    @JvmStatic fun getOrCreateHelper(refHolder: H7.q_2, database: SQLiteDatabase): R4.b_2 {
        val cached = refHolder.b as R4.b_2?
        if (cached != null && cached.a == database) return cached
        val helper = R4.b_2(database)
        refHolder.b = helper
        return helper
    }

    /**
     * The cover comes first and is added only when it is set, not remote, and actualSize is not
     * null. The video follows, with video as its second argument, when its path is non-empty and
     * not remote. Example: a local cover, a remote video and a non-null actualSize give one
     * ImageUpload; if both are remote the list is empty.
     */
    @JvmStatic fun buildMediaItems(content: PostContent, video: String, actualSize: String?): List<Any> {
        val gifList = content.videoPath
        return buildList {
            val canonicalUrl = content.coverPath
            if (canonicalUrl != null && !StoredNameUtils.isRemote(canonicalUrl) && actualSize != null) {
                add(ImageUpload(canonicalUrl, actualSize))
            }
            if (!gifList.isEmpty() && !StoredNameUtils.isRemote(gifList)) {
                add(VideoUpload(gifList, video))
            }
        }
    }

    /**
     * Applies the same cover rule as buildMediaItems, keyed by imageMode, and then adds one
     * ImageUpload per map entry in the map's iteration order, with the entry value as the path
     * argument and the key second. Map entries get no remote check, and a key or value that is not
     * a String makes the cast throw.
     */
    @JvmStatic fun buildContentItems(content: PostContent, imageMode: String?, images: Map<*, *>): List<Any> {
        return buildList {
            val canonicalUrl = content.coverPath
            if (canonicalUrl != null && !StoredNameUtils.isRemote(canonicalUrl) && imageMode != null) {
                add(ImageUpload(canonicalUrl, imageMode))
            }
            for (entry in images.entries) {
                val key = entry.key as String
                val value = entry.value as String
                add(ImageUpload(value, key))
            }
        }
    }

    @JvmStatic fun tryCallNullable(node: Ob.A_2): Boolean {
        return node.o(null)
    }

    /**
     * Appends the name and the trimmed value as two consecutive entries of builder.a, so that list
     * must keep alternating name and value. Neither is checked here, unlike in checkHeaderName and
     * checkHeaderValue; trim() drops leading and trailing characters up to and including space, so
     * " x " is stored as "x".
     */
    @JvmStatic fun addHeaderLenient(builder: C.r0_2, name: String, value: String) {
        val namesAndValues = builder.a
        namesAndValues.add(name)
        namesAndValues.add(value.trim())
    }

    /**
     * Accepts only characters from '!' (0x21) to '~' (0x7e), so space, tab, control characters,
     * DEL and non-ASCII characters fail at the first offending index. Example: "Content Type"
     * fails with "Unexpected char 0x20 at 7 in header name: Content Type".
     */
    @JvmStatic fun checkHeaderName(name: String) {
        // An empty name is rejected here because the loop below would accept it.
        if (name.length <= 0) {
            throw IllegalArgumentException("name is empty")
        }
        val length = name.length
        for (index in 0 until length) {
            val charAt = name[index]
            if ('!' <= charAt && charAt < '\u007f') {
                continue
            }
            // The code is padded to two hex digits, so a tab shows as 09; codes above 0xff are not
            // cut, so '€' shows as 20ac.
            val hex = charAt.code.toString(16)
            throw IllegalArgumentException(
                "Unexpected char 0x" + (if (hex.length < 2) "0$hex" else hex) + " at " + index +
                    " in header name: " + name,
            )
        }
    }

    /**
     * Allows tab and every character from space (0x20) to '~' (0x7e); anything else, such as a
     * newline or a non-ASCII letter, throws at its first index. Example: a value of a, newline, b
     * fails at index 1 as 0x0a, and the value is added after a colon only when vc.d_2.k(name) is
     * false.
     */
    @JvmStatic fun checkHeaderValue(value: String, name: String) {
        val length = value.length
        for (index in 0 until length) {
            val charAt = value[index]
            if (charAt != '\t' && (' ' > charAt || charAt >= '\u007f')) {
                val hex = charAt.code.toString(16)
                // Values of sensitive headers are left out of the message.
                throw IllegalArgumentException(
                    "Unexpected char 0x" + (if (hex.length < 2) "0$hex" else hex) + " at " + index + " in " + name +
                        " value" + (if (vc.d_2.k(name)) "" else ": $value"),
                )
            }
        }
    }

    /** True only for a non-empty list whose every entry accepts the context. */
    @JvmStatic fun canAllApply(context: Context, releasables: List<*>): Boolean {
        // Stops at the first entry whose i(context) returns false, so later entries are not asked.
        // Every entry must be a q7.a_2 or the cast throws.
        if (!releasables.isEmpty()) {
            val iterator = releasables.iterator()
            while (iterator.hasNext()) {
                val acquired = iterator.next() as q7.a_2
                if (!acquired.i(context)) return false
            }
            return true
        }
        return false
    }

    /**
     * The high value's raw IEEE bits fill the upper 32 bits and the low value's fill the lower 32.
     * The mask is needed because toLong() sign-extends: a negative low such as -1f (0xBF800000)
     * would otherwise set all the upper bits. Example: packFloatPair(1f, 2f) gives
     * 0x3F80000040000000.
     */
    @JvmStatic fun packFloatPair(high: Float, low: Float): Long {
        val highBits = java.lang.Float.floatToRawIntBits(high).toLong()
        val lowBits = java.lang.Float.floatToRawIntBits(low).toLong()
        return (highBits shl 32) or (lowBits and 4294967295L)
    }

    /** The package name padded with zeros, cut to 24 characters. */
    @JvmStatic fun packageKey(): String {
        // If reading the package name throws, the throwable is passed to E.g.c and an empty name
        // is used. The 28 zeros make the string at least 24 characters long in every case, so
        // substring cannot throw. Example: "a.b.c" (5 characters) gives "a.b.c" followed by 19
        // zeros.
        val packageName = try {
            Z5.a_2.g_2.applicationContext.packageName
        } catch (e: Throwable) {
            E.g.c(e)
            ""
        }
        return (packageName + "0000000000000000000000000000").substring(0, 24)
    }

    /**
     * Keeps only the first item of the first sequence of base, so base needs at least one sequence
     * with one item or the index throws, and all other items and sequences are dropped. That item
     * gets a clipping configuration from startMs, endMs and isLooping, the new durationMs, and,
     * when muteAudio is true, effects rebuilt from mediaItem.f.a and K6.j0_2.g; otherwise its
     * effects stay as they are.
     */
    @JvmStatic fun trimComposition(base: p4.l_2, startMs: Long, endMs: Long, durationMs: Long, isLooping: Boolean, muteAudio: Boolean): p4.l_2 {
        val sequences = base.a
        val mediaItem: p4.y = sequences[0].a[0]
        val clippingBuilder = e3.y()
        // Each h3.a_2.e call receives the rule its value must meet: start not negative here, end
        // either Long.MIN_VALUE or not negative, and duration above zero before it is set.
        h3.a_2.e(startMs >= 0)
        clippingBuilder.a = startMs
        h3.a_2.e(endMs == Long.MIN_VALUE || endMs >= 0)
        clippingBuilder.b = endMs
        clippingBuilder.c = isLooping
        val configuration = e3.z_2(clippingBuilder)
        val innerMediaItem = mediaItem.a
        val mutedEffects = if (muteAudio) {
            p4.E_2(mediaItem.f.a, K6.j0_2.g)
        } else {
            mediaItem.f
        }
        // The clipping is set on the inner item first, and the rebuilt inner item is then set on
        // the outer builder before clippedItem is made.
        val innerBuilder = innerMediaItem.a()
        innerBuilder.d = configuration.a()
        val updatedInner = innerBuilder.a()
        val clippedBuilder = mediaItem.a()
        clippedBuilder.a = updatedInner
        h3.a_2.e(durationMs > 0)
        clippedBuilder.d = durationMs
        clippedBuilder.f = mutedEffects
        val clippedItem = p4.y(clippedBuilder.a, clippedBuilder.b, clippedBuilder.c, clippedBuilder.d, clippedBuilder.e, clippedBuilder.f)
        // The result starts from base.c() with only its sequence list replaced by one sequence
        // holding clippedItem; h3.a_2.d gets the non-empty check and its message before the list
        // is set.
        val compositionBuilder = base.c()
        val newSequences = p4.z_2(arrayOf(clippedItem))
        val filteredSequences = K6.N_2.C(p4.A_2(newSequences))
        h3.a_2.d("The composition must contain at least one EditedMediaItemSequence.", !filteredSequences.isEmpty())
        compositionBuilder.a = K6.N_2.z(filteredSequences)
        return compositionBuilder.b()
    }

    /**
     * Compares thread objects by identity, so this is true only on the thread that runs the main
     * Looper.
     */
    @JvmStatic fun isMainThread(): Boolean {
        return Looper.getMainLooper().thread === Thread.currentThread()
    }

    @JvmStatic fun checkMainThread() {
        Uc.j_2.n("Not in application's main thread", isMainThread())
    }

    /**
     * On the main thread the runnable runs before this call returns; from any other thread it is
     * queued and runs later, so callers must not assume it has already run. Handler.post returns
     * false when the main looper is quitting, and that result goes to Uc.j_2.n with its message.
     */
    @JvmStatic fun runOnMainThread(runnable: Runnable) {
        if (isMainThread()) {
            runnable.run()
        } else {
            Uc.j_2.n("Unable to post to main thread", Handler(Looper.getMainLooper()).post(runnable))
        }
    }

    /**
     * When cameras "0" and "1" both exist, returns the id of the other camera if the
     * first one with the requested lens facing matches it; otherwise null.
     */
    @Throws(u.a_2::class)
    @JvmStatic fun findCameraWithFacing(
        characteristics: u.q_2,
        lensFacing: Int?,
        cameraIds: List<String>,
    ): String? {
        // A null lensFacing returns null before any camera is queried.
        lensFacing ?: return null

        // Both ids must be in the list; with only one of them, nothing is looked up.
        if (!cameraIds.contains("0") || !cameraIds.contains("1")) {
            return null
        }
        // In CameraCharacteristics, LENS_FACING 1 means back and 0 means front. Example:
        // lensFacing 1 with camera "0" reporting 1 returns "1". Any other value, such as 2 for an
        // external lens, falls through to null.
        if (lensFacing == 1) {
            val backFacing = characteristics.b("0").a(CameraCharacteristics.LENS_FACING)
            if (backFacing == 1) {
                return "1"
            }
        } else if (lensFacing == 0) {
            val frontFacing = characteristics.b("1").a(CameraCharacteristics.LENS_FACING)
            if (frontFacing == 0) {
                return "0"
            }
        }
        return null
    }

    /**
     * The first pass finds the first character that would change; if none does, the same string
     * instance is returned without allocating. Otherwise the unchanged prefix is copied and every
     * character from that index on is converted. A-Z shift by 32, other ASCII stays as it is, and
     * characters from 0x80 up go through Character.toLowerCase. Example: "abCd" stops at index 2
     * and returns "abcd".
     */
    @JvmStatic fun toLowerCaseAscii(subclassName: String): String {
        val subclassLength = subclassName.length
        var ignoreLength = -1
        for (index in 0 until subclassLength) {
            val originalChar = subclassName[index]
            val lowercaseChar = if (originalChar in 'A'..'Z') {
                originalChar + 32
            } else if (originalChar < '\u0080') {
                originalChar
            } else {
                Character.toLowerCase(originalChar)
            }
            if (originalChar != lowercaseChar) {
                ignoreLength = index
                break
            }
        }
        if (ignoreLength == -1) return subclassName
        val result = StringBuilder(subclassName.length)
        result.append(subclassName, 0, ignoreLength)
        val bottomIndex = subclassName.lastIndex
        for (index in ignoreLength..bottomIndex) {
            val originalChar = subclassName[index]
            val lowercaseChar = if (originalChar in 'A'..'Z') {
                originalChar + 32
            } else if (originalChar < '\u0080') {
                originalChar
            } else {
                Character.toLowerCase(originalChar)
            }
            result.append(lowercaseChar)
        }
        return result.toString()
    }

    @JvmStatic fun wrapAsText(str: String): ab.g {
        return ab.g(str)
    }

    @JvmStatic fun getCurrentOffset(pagerState: m0.E_2): Float {
        // The offset is packed as two floats: x in the high 32 bits, y in the low 32 bits.
        if (pagerState.k().e == d0.j1.Horizontal) {
            // Example: if pagerState.o() holds packFloatPair(3f, -1f), a horizontal orientation
            // reads 3f from the high half and any other orientation reads -1f from the low half.
            return java.lang.Float.intBitsToFloat((pagerState.o() shr 32).toInt())
        }
        return java.lang.Float.intBitsToFloat((pagerState.o() and 0xFFFFFFFFL).toInt())
    }

    /**
     * When pagerState.p() is true the sign of -pageOffsetFraction is tested; otherwise the sign of
     * getCurrentOffset is tested. The result is true when "value above zero" matches
     * reverseScrolling. Example: p() true, fraction -0.2 and no reverse give 0.2 > 0, so the
     * result is false; zero counts as not above zero.
     */
    @JvmStatic fun isAtEdge(pagerState: m0.E_2, pageOffsetFraction: Float): Boolean {
        val reverseScrolling = pagerState.k().h
        val hasPagerReachedEdge = (if (pagerState.p()) -pageOffsetFraction else getCurrentOffset(pagerState)) > 0f
        return hasPagerReachedEdge && reverseScrolling ||
            !hasPagerReachedEdge && !reverseScrolling
    }

    @JvmStatic fun withDefaultPadding(modifier: h1.r_2): h1.r_2 {
        return h0.b_2.z(modifier, 16, 0f, 2)
    }

    /**
     * Builds a new upload.b_2(3, null, 0) on each call and passes it with I8.d_2.f and the
     * caller's arguments to collectAndInvoke.
     */
    @JvmStatic suspend fun collectAndInvokeDefault(list: List<*>, onJoined: (String) -> Any?, onEmpty: suspend () -> Any?): Any? {
        return collectAndInvoke(list, I8.d_2.f, upload.b_2(3, null, 0), onJoined, onEmpty)
    }

    /** Collects messages off the main thread; joins and passes them on if any, else runs [onEmpty]. */
    @JvmStatic suspend fun collectAndInvoke(
        list: List<*>,
        format: I8.d_2,
        imageProcessor: Function3<*, *, *, *>,
        onJoined: (String) -> Any?,
        onEmpty: suspend () -> Any?,
    ): Any? {
        // The call suspends until the collected result is ready; a result that is not a List makes
        // the cast throw.
        val messages = Mb.E_2.M(
            W9.c_2.a,
            upload.e_2(list, format, imageProcessor, null),
        ) as List<*>
        // Elements are joined through toString with newline separators, so ["a", "b"] becomes a,
        // newline, b. The caller gets whatever onJoined or onEmpty returns, and onEmpty runs only
        // when the list is empty.
        if (!messages.isEmpty()) {
            return onJoined(messages.joinToString(separator = "\n"))
        }
        return onEmpty()
    }

    /**
     * Records which arguments changed in dirty and dirty1, rebuilds each remembered object only
     * when an input it depends on changed, and hands the item provider, the modifier chain and the
     * measure policy to l0.r_2.a.
     */
    @JvmStatic @Suppress("detekt:LongParameterList")
    fun PagerLayout(
        modifier: h1.r_2,
        state: m0.E_2,
        contentPadding: h0.u0_2,
        reverseLayout: Boolean,
        orientation: d0.j1,
        flingBehavior: e0.g,
        userScrollEnabled: Boolean,
        overscrollEffect: Z.u_2,
        beyondViewportPageCount: Int,
        pageSpacing: Float,
        pageSize: m0.i_2,
        pageNestedScrollConnection: C1.a_2,
        key: ((Int) -> Any)?,
        horizontalAlignment: h1.d_2,
        verticalAlignment: h1.i_2,
        snapPosition: e0.m_2,
        pageContent: a1.d_2,
        composer: Q0.k,
        changed: Int,
        changed1: Int,
    ) {
        val composerImpl = composer as Q0.H_2
        composerImpl.f0(-572816025)
        // Bit flags recording which parameters changed since the last composition.
        var dirty = if ((changed and 6) == 0) changed or (if (composerImpl.h(modifier)) 4 else 2) else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.h(state)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.h(contentPadding)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.i(reverseLayout)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composerImpl.f(orientation.ordinal)) 16384 else 8192)
        }
        if ((changed and 0x30000) == 0) {
            dirty = dirty or (if (composerImpl.h(flingBehavior)) 131072 else 65536)
        }
        if ((changed and 0x180000) == 0) {
            dirty = dirty or (if (composerImpl.i(userScrollEnabled)) 1048576 else 524288)
        }
        if ((changed and 0xc00000) == 0) {
            dirty = dirty or (if (composerImpl.h(overscrollEffect)) 8388608 else 4194304)
        }
        if ((changed and 0x6000000) == 0) {
            dirty = dirty or (if (composerImpl.f(beyondViewportPageCount)) 67108864 else 33554432)
        }
        if ((changed and 0x30000000) == 0) {
            dirty = dirty or (if (composerImpl.e(pageSpacing)) 536870912 else 268435456)
        }
        // dirty1 uses the same slot scheme for the next seven parameters, from pageSize at mask 6
        // to pageContent at mask 0x180000.
        var dirty1 = if ((changed1 and 6) == 0) changed1 or (if (composerImpl.h(pageSize)) 4 else 2) else changed1
        if ((changed1 and 0x30) == 0) {
            dirty1 = dirty1 or (if (composerImpl.j(pageNestedScrollConnection)) 32 else 16)
        }
        if ((changed1 and 0x180) == 0) {
            dirty1 = dirty1 or (if (composerImpl.j(key)) 256 else 128)
        }
        if ((changed1 and 0xc00) == 0) {
            dirty1 = dirty1 or (if (composerImpl.h(horizontalAlignment)) 2048 else 1024)
        }
        if ((changed1 and 0x6000) == 0) {
            dirty1 = dirty1 or (if (composerImpl.h(verticalAlignment)) 16384 else 8192)
        }
        if ((changed1 and 0x30000) == 0) {
            dirty1 = dirty1 or (if (composerImpl.h(snapPosition)) 131072 else 65536)
        }
        if ((changed1 and 0x180000) == 0) {
            dirty1 = dirty1 or (if (composerImpl.j(pageContent)) 1048576 else 524288)
        }
        // The masks pick bit 0 and the 2 bit of each slot; 306783378 is 0x12492492 and 599186 is
        // 0x92492, with every 2 bit set and bit 0 clear. The body is skipped only when bit 0 of
        // dirty is clear and every slot holds its 2 bit, as when every check gave 2; any slot
        // reading 4 runs the body.
        if (composerImpl.V(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x92493) != 599186)) {
            // A negative count is passed to g0.a_2.a with the value in the message.
            if (beyondViewportPageCount < 0) {
                g0.a_2.a("beyondViewportPageCount should be greater than or equal to 0, you selected " + beyondViewportPageCount)
            }
            // stateBits is the state slot, and 32 means it read 4. Each remembered object below is
            // rebuilt when its inputs changed or when composerImpl.S() returns the Q0.j_2.a
            // marker, and the new value is then passed to composerImpl.o0.
            val stateBits = dirty and 0x70
            var itemsState = composerImpl.S()
            val empty = Q0.j_2.a
            if (stateBits == 32 || itemsState === empty) {
                itemsState = m0.c_2(state, 0)
                composerImpl.o0(itemsState)
            }
            val itemsStateLambda = itemsState as () -> Int
            val shifted = dirty shr 3
            val stateChanged = shifted and 0xe
            val dirty1Shifted = dirty1 shr 15
            // Gathers three slots into one word: state moves from bits 4-6 down to bits 1-3,
            // pageContent moves from dirty1 bits 19-21 down to bits 4-6, and key stays at bits
            // 7-9.
            val itemProviderFlags = stateChanged or (dirty1Shifted and 0x70) or (dirty1 and 0x380)
            val pageContentState = Q0.q_2.H(pageContent, composerImpl)
            val keyState = Q0.q_2.H(key, composerImpl)
            // This state test recurs below. A slot reading 4 counts as changed outright, 2 or 6
            // skip the direct check, and any other value falls back to composerImpl.h(state); for
            // example, slot 0 gives 0 xor 6 = 6 > 4. The terms are joined with or, not ||, so each
            // one runs even when an earlier one is true.
            val providerChanged = ((((itemProviderFlags and 0xe) xor 6) > 4 && composerImpl.h(state)) || (itemProviderFlags and 6) == 4) or
                composerImpl.h(pageContentState) or
                composerImpl.h(keyState) or
                composerImpl.h(itemsStateLambda)
            var itemProvider = composerImpl.S()
            if (providerChanged || itemProvider === empty) {
                val policy = Q0.c_2.g
                val providerState = Q0.q_2.q(policy, j0.i_2(pageContentState, keyState, itemsStateLambda, 1))
                val intervalState = Q0.q_2.q(policy, Q9.o0_2(27, providerState, state))
                itemProvider = M0.R3_2(0, 7, Q0.Z0_2::class.java, intervalState, "value", "getValue()Ljava/lang/Object;")
                composerImpl.o0(itemProvider)
            }
            val itemProviderLambda = itemProvider as Gb.i_2
            var rememberedScope = composerImpl.S()
            if (rememberedScope === empty) {
                rememberedScope = Q0.q_2.o(composerImpl)
                composerImpl.o0(rememberedScope)
            }
            val coroutineScope = rememberedScope as Mb.B_2
            var measureState = composerImpl.S()
            if (stateBits == 32 || measureState === empty) {
                measureState = m0.c_2(state, 1)
                composerImpl.o0(measureState)
            }
            val measureStateLambda = measureState as () -> Int
            val dirtyShr9 = dirty shr 9
            val dirty1Shl15 = dirty1 shl 15
            // Moves the slots the measure policy needs into one word. Bits 4-15 (state,
            // contentPadding, reverseLayout, orientation) stay, beyondViewportPageCount moves to
            // 16-18 and pageSpacing to 19-21; from dirty1, pageSize goes to 22-24,
            // horizontalAlignment to 25-27 and verticalAlignment to 28-30.
            val measureFlags = (dirty and 0xfff0) or (dirtyShr9 and 0x70000) or (dirtyShr9 and 0x380000) or
                ((dirty1 shl 21) and 0x1c00000) or (dirty1Shl15 and 0xe000000) or (dirty1Shl15 and 0x70000000)
            val measureStateChanged = ((measureFlags and 0x70) xor 0x30) > 32 && composerImpl.h(state) || (measureFlags and 0x30) == 32
            val measureInputsChanged = ((((measureFlags and 0x380) xor 0x180) > 256 && composerImpl.h(contentPadding)) || (measureFlags and 0x180) == 256) or
                measureStateChanged or
                ((((measureFlags and 0x1c00) xor 0xc00) > 2048 && composerImpl.i(reverseLayout)) || (measureFlags and 0xc00) == 2048) or
                ((((0xe000 and measureFlags) xor 0x6000) > 16384 && composerImpl.f(orientation.ordinal)) || (measureFlags and 0x6000) == 16384) or
                ((((measureFlags and 0xe000000) xor 0x6000000) > 67108864 && composerImpl.h(horizontalAlignment)) || (measureFlags and 0x6000000) == 67108864) or
                ((((measureFlags and 0x70000000) xor 0x30000000) > 536870912 && composerImpl.h(verticalAlignment)) || (measureFlags and 0x30000000) == 536870912) or
                ((((measureFlags and 0x380000) xor 0x180000) > 1048576 && composerImpl.e(pageSpacing)) || (measureFlags and 0x180000) == 1048576) or
                ((((measureFlags and 0x1c00000) xor 0xc00000) > 8388608 && composerImpl.h(pageSize)) || (measureFlags and 0xc00000) == 8388608)
            // snapPosition's slot, dirty1 bits 16-18, is shifted down to bits 1-3 and tested the
            // same way as state.
            val snapPositionChanged = ((dirty1Shifted and 0xe) xor 6) > 4 && composerImpl.h(snapPosition) || (dirty1Shifted and 6) == 4
            // A new argument added to m0.u_2 needs its own test here as well; otherwise changing
            // that argument alone leaves the stored policy in place.
            val measurePolicyChanged = measureInputsChanged or snapPositionChanged or composerImpl.h(measureStateLambda) or
                ((((measureFlags and 0x70000) xor 0x30000) > 131072 && composerImpl.f(beyondViewportPageCount)) || (measureFlags and 0x30000) == 131072) or
                composerImpl.h(coroutineScope)
            var measurePolicy = composerImpl.S()
            if (measurePolicyChanged || measurePolicy === empty) {
                measurePolicy = m0.u_2(
                    state, orientation, contentPadding, reverseLayout, pageSpacing, pageSize, itemProviderLambda,
                    measureStateLambda, verticalAlignment, horizontalAlignment, beyondViewportPageCount, snapPosition,
                    coroutineScope,
                )
                composerImpl.o0(measurePolicy)
            }
            val measure = measurePolicy as app.scroll.V_2
            val vertical = d0.j1.Vertical
            val isVertical = orientation == vertical
            // isVertical goes through composerImpl.i, so switching between vertical and horizontal
            // rebuilds the semantics object even when state is unchanged.
            val semanticsChanged = (((stateChanged xor 6) > 4 && composerImpl.h(state)) || (shifted and 6) == 4) or composerImpl.i(isVertical)
            var semantics = composerImpl.S()
            if (semanticsChanged || semantics === empty) {
                semantics = m0.g(state, isVertical)
                composerImpl.o0(semantics)
            }
            val semanticState = semantics as l0.k0_2
            // Unlike the other tests, this one uses only the slots, with no fallback check: the
            // flingBehavior slot reading 4 (131072) or the state slot reading 4.
            val flingChanged = ((dirty and 0x70000) == 131072) or (stateBits == 32)
            var fling = composerImpl.S()
            if (flingChanged || fling === empty) {
                fling = m0.J_2(flingBehavior, state)
                composerImpl.o0(fling)
            }
            val pagerFling = fling as m0.J_2
            val bringIntoViewSpec = composerImpl.a(d0.C_2.a) as d0.A_2
            val layoutDirection = composerImpl.a(K1.r0_2.n) as h2.m_2
            // Each composerImpl.e0 call is closed by a composerImpl.q(false) in the same branch,
            // including both branches of the userScrollEnabled test below, and these pairs must
            // stay matched.
            composerImpl.e0(-853904960)
            // layoutDirection is compared by its ordinal, so only a change to another enum value
            // counts.
            val bringIntoViewChanged = (stateBits == 32) or composerImpl.h(bringIntoViewSpec) or composerImpl.f(layoutDirection.ordinal)
            var bringIntoView = composerImpl.S()
            if (bringIntoViewChanged || bringIntoView === empty) {
                bringIntoView = m0.k(state, bringIntoViewSpec, layoutDirection)
                composerImpl.o0(bringIntoView)
            }
            val pagerBringIntoView = bringIntoView as m0.k
            composerImpl.q(false)
            val emptyModifier = h1.o_2.a
            val beyondBoundsModifier: h1.r_2
            if (userScrollEnabled) {
                composerImpl.e0(-853484445)
                // Packs state into bits 1-3 and beyondViewportPageCount, from bits 25-27, into
                // bits 4-6 for the two tests below.
                val beyondBoundsFlags = stateChanged or ((dirty shr 21) and 0x70)
                val beyondBoundsChanged = ((((beyondBoundsFlags and 0xe) xor 6) > 4 && composerImpl.h(state)) || (beyondBoundsFlags and 6) == 4) or
                    ((((beyondBoundsFlags and 0x70) xor 0x30) > 32 && composerImpl.f(beyondViewportPageCount)) || (beyondBoundsFlags and 0x30) == 32)
                var beyondBoundsState = composerImpl.S()
                if (beyondBoundsChanged || beyondBoundsState === empty) {
                    beyondBoundsState = m0.j_2(state, beyondViewportPageCount)
                    composerImpl.o0(beyondBoundsState)
                }
                beyondBoundsModifier = l0.r_2.m(beyondBoundsState as m0.j_2, state.w, reverseLayout, orientation)
                composerImpl.q(false)
            } else {
                // With scrolling off, no beyond-bounds object is remembered and the empty modifier
                // is used in its place.
                composerImpl.e0(-853054661)
                composerImpl.q(false)
                beyondBoundsModifier = emptyModifier
            }
            val semanticsModifier = l0.r_2.n(
                modifier.then(state.z).then(state.x),
                itemProviderLambda,
                semanticState,
                orientation,
                userScrollEnabled,
                reverseLayout,
            )
            // The M0.J4_2 handler is added only when userScrollEnabled is true; otherwise the
            // empty modifier is chained.
            val scrollingModifier = if (userScrollEnabled) {
                semanticsModifier.then(R1.q_2.b(emptyModifier, false, M0.J4_2(orientation == vertical, state, coroutineScope, 2)))
            } else {
                semanticsModifier.then(emptyModifier)
            }
            // The modifier chain runs in this order: modifier with state.z and state.x, then
            // semantics, scrolling, beyond-bounds, the Z.z_2.x wrapper, D1.N_2.b, and finally
            // C1.g.a with pageNestedScrollConnection.
            l0.r_2.a(
                itemProviderLambda,
                C1.g.a(
                    Z.z_2.x(
                        scrollingModifier.then(beyondBoundsModifier),
                        state,
                        orientation,
                        overscrollEffect,
                        userScrollEnabled,
                        reverseLayout,
                        pagerFling,
                        state.p,
                        pagerBringIntoView,
                    ).then(D1.N_2.b(emptyModifier, state, A0.R0_2(8, state))),
                    pageNestedScrollConnection,
                    null,
                ),
                state.u,
                measure,
                composerImpl,
                0,
            )
        } else {
            // Reached only when the skip test found that nothing needs redoing.
            composerImpl.Y()
        }
        val restartScope = composerImpl.u()
        if (restartScope != null) {
            // The stored m0.d_2 holds every argument together with the original changed and
            // changed1, not dirty, so a later rerun starts from the caller's flags.
            restartScope.d = m0.d_2(
                modifier, state, contentPadding, reverseLayout, orientation, flingBehavior, userScrollEnabled,
                overscrollEffect, beyondViewportPageCount, pageSpacing, pageSize, pageNestedScrollConnection, key,
                horizontalAlignment, verticalAlignment, snapPosition, pageContent, changed, changed1,
            )
        }
    }
}
