/*
 * Holds composable bodies and one navigation action for the message, account and related screens,
 * packed into one two-argument function and chosen by kind. Most kinds take a Composer and an Int
 * of flags, run their body only when the composer says they should, and otherwise skip to the end
 * of their group. Kind 0 obtains a per-user MessageViewModel and renders its counters. Kinds 1 to
 * 4 and the final branch draw a top bar around a ScreenContentLambda. Kind 5 builds the scrollable
 * consent text once and keeps showing it. Kind 6 navigates to a content detail, and kind 7 shows
 * the stats section.
 */
package app.notifications

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.account.screen.AccountScreensKt
import app.action.ItemDisplay
import app.compose.ComposableFactory
import app.config.AppSettings
import app.config.ContentDetail
import app.content3.MeScreensKt
import app.extras.EmptyExtras
import app.factory.ViewModelInitializer
import app.font.Color2
import app.foundation.BoxLayout
import app.graphics.ColorTokens
import app.hashes.ListHashes
import app.input.TextValue
import app.layout.ArrangementHolder
import app.layout.ColorStateFactory
import app.layout.ColumnAlignment
import app.modifier.AlignmentCompanion
import app.modifier.ColorLocal
import app.modifier.ModifierCompanion
import app.nav.NavHelper
import app.node.ComposeUi
import app.platform.StringResources
import app.reward.RewardSlots
import app.strings.StringJoin
import app.text.RichTextBuilder
import app.text.TextSpanStyle
import app.text.UrlStyle
import app.ui2.AppBars
import app.ui2.ContinuationCase16
import app.ui2.TextKt
import app.ui3.RouteNavigator
import app.ui3.ScreenClickHandler
import app.ui3.UiComponentsKt
import app.crop.Composer
import app.crop.ComposerEmpty
import app.ui4.ComposerImpl
import app.crop.ComposerKt
import app.crop.MutableState
import app.crop.StateHolder
import app.viewmodel.ViewModelStoreLocal
import app.vm.DoubleBitUtil

/**
 * kind picks the branch in invoke and stays fixed; marker is accepted by the primary constructor
 * but not kept as a property.
 */
class MessageScreenContent(
    @JvmField val host: NavHelper,
    @JvmField val kind: Int,
    marker: Byte,
) : Function2<Any?, Any?, Any?> {

    // Always builds the kind-7 variant; i is not used.
    constructor(host: NavHelper, i: Int) : this(host, 7, 0)

    /**
     * o1 and o2 are cast per kind: a Composer and an Int of flags for every kind except 6, which
     * takes a Long id and an Int.
     */
    override fun invoke(o1: Any?, o2: Any?): Any? {
        when (kind) {
            0 -> {
                val k1 = o1 as Composer
                val intValue = o2 as Int
                // Bit 0 of the flags, and whether the low two bits equal 2, go to shouldExecute:
                // flags 2 give i = 0 and z1 = false, while flags 3 give i = 1 and z1 = true.
                val z1 = (intValue and 3) != 2
                val i = intValue and 1
                val h = k1 as ComposerImpl
                if (h.shouldExecute(i, z1)) {
                    // When no user is logged in, this branch composes nothing at all.
                    val userId = AppSettings.loggedInUserId()
                    if (userId != null) {
                        val longId = userId
                        // The key joins the prefix with the user id, so distinct ids give distinct
                        // keys when the view model is looked up.
                        val key = StringJoin.prefixed(longId, "message_view_model_")
                        val changed = h.changed(longId)
                        var remembered = h.rememberedValue()
                        // The initializer is rebuilt when the user id differs from the previous
                        // composition or when nothing has been remembered yet; otherwise the
                        // stored DaoCallDispatcher is reused.
                        val shouldUpdate = changed || remembered == ComposerEmpty.value
                        if (shouldUpdate) {
                            remembered = DaoCallDispatcher(longId, 6)
                            h.updateRememberedValue(remembered)
                        }
                        val initializer = remembered as Function1<*, *>
                        // A missing ViewModelStoreOwner stops composition with
                        // IllegalStateException, so the view model is never obtained without an
                        // owner.
                        val owner = ViewModelStoreLocal.current(k1)
                            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                        // The factory combines the MessageViewModel class, ViewModelInitializer(5)
                        // and the remembered initializer; the creation extras are the owner's
                        // defaults when it provides them and EmptyExtras otherwise.
                        val viewModel = DoubleBitUtil.obtain(
                            MessageViewModel::class,
                            owner,
                            key,
                            ListHashes.factory(MessageViewModel::class.java, ViewModelInitializer(5), initializer),
                            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else EmptyExtras.instance,
                            k1,
                        ) as MessageViewModel
                        // Both flows are collected into state through this composer, so a new
                        // emission recomposes the code that reads them; the counters value must be
                        // a MessageCounters.
                        val countersState = ComposerKt.collect(viewModel.countersFlow, k1) as StateHolder
                        val statusState = ComposerKt.collect(viewModel.statusFlow, k1) as MutableState
                        val messageCounters = countersState.value as MessageCounters
                        val items = messageCounters.entries
                        // Renders the view model's content tagged MessageScreen with the shared
                        // header slot; the remembered lambda receives the entry list, both states,
                        // host and the user id to draw the body.
                        UiComponentsKt.ViewModelContent(
                            viewModel,
                            StringResources.withTag(ModifierCompanion.empty, "MessageScreen"),
                            MessageScreenSlots.header,
                            null,
                            null,
                            null,
                            0L,
                            0L,
                            null,
                            ComposableFactory.rememberLambda(
                                600322350,
                                ComposeContentLambda2(items, statusState, host, longId, countersState, 0),
                                k1,
                            ),
                            k1,
                            805306800,
                            504,
                        )
                    }
                } else {
                    h.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val k1 = o1 as Composer
                val intValue = o2 as Int
                val z1 = (intValue and 3) != 2
                val i = intValue and 1
                val h = k1 as ComposerImpl
                if (h.shouldExecute(i, z1)) {
                    // Kinds 1, 2 and 3 differ only in which ItemDisplay title and navigation icon
                    // they use and which ScreenContentLambda kind fills the bar's content.
                    val str = ItemDisplay.primaryTitle
                    val str2 = ItemDisplay.primaryNavIcon
                    val innerScreen = ComposableFactory.rememberLambda(
                        29870138,
                        ScreenContentLambda(host, 1),
                        k1,
                    )
                    AppBars.topBar(str, null, str2, innerScreen, 0.0f, null, null, null, k1, 3462, 242)
                } else {
                    h.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val k1 = o1 as Composer
                val intValue = o2 as Int
                val z1 = (intValue and 3) != 2
                val i = intValue and 1
                val h = k1 as ComposerImpl
                if (h.shouldExecute(i, z1)) {
                    val str = ItemDisplay.secondaryTitle
                    val str2 = ItemDisplay.secondaryNavIcon
                    val innerScreen = ComposableFactory.rememberLambda(
                        1774401133,
                        ScreenContentLambda(host, 2),
                        k1,
                    )
                    AppBars.topBar(str, null, str2, innerScreen, 0.0f, null, null, null, k1, 3462, 242)
                } else {
                    h.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val k1 = o1 as Composer
                val intValue = o2 as Int
                val z1 = (intValue and 3) != 2
                val i = intValue and 1
                val h = k1 as ComposerImpl
                if (h.shouldExecute(i, z1)) {
                    val str = ItemDisplay.tertiaryTitle
                    val str2 = ItemDisplay.tertiaryNavIcon
                    val innerScreen = ComposableFactory.rememberLambda(
                        -99456118,
                        ScreenContentLambda(host, 3),
                        k1,
                    )
                    AppBars.topBar(str, null, str2, innerScreen, 0.0f, null, null, null, k1, 3462, 242)
                } else {
                    h.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val k1 = o1 as Composer
                val intValue = o2 as Int
                val z1 = (intValue and 3) != 2
                val i = intValue and 1
                val h = k1 as ComposerImpl
                if (h.shouldExecute(i, z1)) {
                    // Unlike kinds 1 to 3, this bar uses the reward title and icon, is filled by
                    // ScreenContentLambda kind 5, and gets default colors from ContinuationCase16
                    // together with a different trailing argument.
                    val str = RewardSlots.title
                    val str2 = RewardSlots.navIcon
                    val innerScreen = ComposableFactory.rememberLambda(
                        -803903989,
                        ScreenContentLambda(host, 5),
                        k1,
                    )
                    val nodeInfo = ContinuationCase16.defaultColors(null, null, k1, 0, 15)
                    AppBars.topBar(
                        str,
                        null,
                        str2,
                        innerScreen,
                        0.0f,
                        null,
                        null,
                        nodeInfo,
                        k1,
                        3462,
                        114,
                    )
                } else {
                    h.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val b = host
                val k1 = o1 as Composer
                val intValue = o2 as Int
                val z1 = (intValue and 3) != 2
                val i = intValue and 1
                val h = k1 as ComposerImpl
                if (h.shouldExecute(i, z1)) {
                    // The consent text is built only when the slot is still empty; later
                    // recompositions reuse the remembered TextValue.
                    var remembered = h.rememberedValue()
                    if (remembered == ComposerEmpty.value) {
                        // The text is a bold greeting and a sentence with two tappable links, to
                        // the user agreement and the privacy policy, followed by numbered
                        // paragraphs on the device data and permissions the app asks for.
                        val builder = RichTextBuilder()
                        val boldStyle = builder.pushStyle(
                            TextSpanStyle(
                                0L, 0L, Color2.bold, null, null, null, null, 0L, null, null, null, 0L,
                                null, null, 65531,
                            ),
                        )
                        // Each push is popped in finally so styles and links stay balanced even if
                        // an append throws; a push left open would carry its style into the
                        // following text.
                        try {
                            builder.append("欢迎")
                        } finally {
                            builder.pop(boldStyle)
                        }
                        builder.append("使用云帆！\n我们将通过")
                        // Both links use this one link color from ColorTokens.
                        val linkColor: Long = ColorTokens.link

                        val termsStyle = builder.pushStyle(
                            TextSpanStyle(
                                linkColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                                null, null, 65534,
                            ),
                        )
                        try {
                            // Taps on the agreement link go to ScreenClickHandler kind 2, while
                            // the privacy link below uses kind 3; both handlers hold the same
                            // NavHelper.
                            val termsLink = builder.pushLink(UrlStyle(ScreenClickHandler(b, 2)))
                            try {
                                builder.append("《用户协议》")
                            } finally {
                                builder.pop(termsLink)
                            }
                        } finally {
                            builder.pop(termsStyle)
                        }
                        builder.append("和")
                        val privacyStyle =
                            builder.pushStyle(
                                TextSpanStyle(
                                    linkColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                                    null, null, 65534,
                                ),
                            )
                        try {
                            val privacyLink = builder.pushLink(UrlStyle(ScreenClickHandler(b, 3)))
                            try {
                                builder.append("《隐私政策》")
                            } finally {
                                builder.pop(privacyLink)
                            }
                        } finally {
                            builder.pop(privacyStyle)
                        }
                        builder.append(
                            "，帮助您了解我们提供的服务，我们如何处理个人信息以及您享有的权利。我们会严格按照相关法律法规要求，采取各种安全措施来保护您的个人信息。\n",
                        )
                        builder.append("点击“同意并进入”按钮，表示您已知情并同意以上协议和以下约定。\n")
                        builder.append("1．为了保障软件的安全运行和账户安全，我们会申请收集您的设备信息、IP地址、WLAN MAC地址。\n")
                        builder.append("2．上传或拍摄图片、视频，需要使用您的媒体影音、图片、视频、音频、相机、麦克风权限。\n3．我们可能会申请位置权限，用于为您推荐您可能感兴趣的内容。\n4．我们尊重您的选择权，您可以访问、修改、删除您的个人信息并管理您的授权，我们也为您提供注销、投诉渠道。\n\n")
                        val annotated = builder.build()
                        // The built annotated string is wrapped in TextValue and stored in the
                        // slot before use, so the slot is filled exactly when it was found empty.
                        val newValue = TextValue(annotated, 0L, 6)
                        h.updateRememberedValue(newValue)
                        remembered = newValue
                    }
                    val textValue = remembered as TextValue
                    // The column's height is held between 200 and 300, and the column scrolls
                    // vertically when the text is longer.
                    val heightModifier = ColorStateFactory.heightBetween(
                        ModifierCompanion.empty,
                        200,
                        300,
                    )
                    val scrollState = BoxLayout.rememberScrollState(k1)
                    val scrollModifier = BoxLayout.scrollable(heightModifier, scrollState, true)
                    val arrangement = ArrangementHolder.top
                    val alignment = AlignmentCompanion.start
                    // A column measure policy with top arrangement and start alignment lays out
                    // the single text child.
                    val measurePolicy = ColumnAlignment.measurePolicy(arrangement, alignment, k1, 0)
                    val keyHash = java.lang.Long.hashCode(
                        h.keyHash,
                    )
                    val locals = h.currentLocals()
                    val materialized = ColorLocal.materialize(k1, scrollModifier)
                    val nodeFactory = ComposeUi.nodeFactory
                    // A new node is created when the composer is inserting and the existing one is
                    // reused otherwise; the updates below write the policy, locals, key hash and
                    // modifier into it, and endNode closes it after the text child.
                    h.startReusableNode()
                    if (h.inserting) {
                        h.createNode(nodeFactory)
                    } else {
                        h.useNode()
                    }
                    ComposerKt.update(k1, measurePolicy, ComposeUi.setMeasurePolicy)
                    ComposerKt.update(k1, locals, ComposeUi.setLocals)
                    ComposerKt.update(k1, keyHash, ComposeUi.setKeyHash)
                    ComposerKt.applyInit(k1, ComposeUi.keyHashInit)
                    ComposerKt.update(k1, materialized, ComposeUi.setModifier)
                    // Draws the remembered annotated text inside the column.
                    TextKt.annotatedText(
                        textValue.content,
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        null,
                        k1,
                        0,
                        0,
                        524286,
                    )
                    h.endNode(true)
                } else {
                    h.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                val longValue = o1 as Long
                val integer = o2 as Int
                val detail = ContentDetail(longValue, integer)
                // Kind 6 composes nothing: it navigates to a ContentDetail built from the Long and
                // Int arguments.
                RouteNavigator.navigate(host, detail, null, 6)
                return Unit
            }
            7 -> {
                val k1 = o1 as Composer
                // The incoming flags are cast but not used; MeStatsSection always receives the
                // flags computed from 1.
                o2 as Int
                val i = ComposerKt.updatedFlags(1)
                MeScreensKt.MeStatsSection(host, k1, i)
                return Unit
            }
            else -> {
                val k1 = o1 as Composer
                val intValue = o2 as Int
                val z1 = (intValue and 3) != 2
                val i = intValue and 1
                val h = k1 as ComposerImpl
                if (h.shouldExecute(i, z1)) {
                    // The final branch, taken by any kind not listed above, draws the account top
                    // bar filled by ScreenContentLambda kind 10.
                    val str = AccountScreensKt.accountTitle
                    val str2 = AccountScreensKt.accountNavIcon
                    val innerScreen = ComposableFactory.rememberLambda(
                        -493657689,
                        ScreenContentLambda(host, 10),
                        k1,
                    )
                    AppBars.topBar(str, null, str2, innerScreen, 0.0f, null, null, null, k1, 3462, 242)
                } else {
                    h.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
