/*
 * Packs four unrelated one-argument callbacks into a single class, with kind choosing the branch
 * and captured1 to captured6 holding the values that branch reads. Kind 0 fills a lazy list with
 * six sections and a footer, and kind 1 validates a typed mobile number against a country code.
 * Kind 2 places measured children inside a box, and any other kind fills a lazy grid with articles
 * and a footer. Each branch casts the captured slots to the types it expects, so the constructor
 * arguments must match the kind given.
 */
package app.notifications

import androidx.compose.foundation.layout.BoxMeasurePolicy
import androidx.compose.foundation.layout.placeInBox
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import app.ui5.ArticleListItemLambda
import app.ui5.ContentDetailScreensKt
import app.ui5.IndexKeyLambda
import app.ui5.IndexedLambda
import app.ui5.ScreenLambda
import api.ValidationPatterns
import app.notifications.ListItemAccessor
import kotlin.jvm.internal.Ref

/** Single-argument lambda whose behaviour is selected by [kind]. */
class ComposeContentLambda(val captured1: Any?, val captured2: Any?, val captured3: Any?, val captured4: Any?, val captured5: Any?, val captured6: Any?, val kind: Int) : Function1<Any?, Any?> {

    /** Placement lambda of a box layout (kind 2). */
    constructor(placeables: Array<Placeable?>, measurables: List<*>, measureScope: MeasureScope, boxWidth: Ref.IntRef, boxHeight: Ref.IntRef, measurePolicy: BoxMeasurePolicy) : this(measurables, placeables, measureScope, boxWidth, boxHeight, measurePolicy, 2)

    /**
     * value is the receiver of the chosen branch: a LazyListScope, the typed mobile string, a
     * PlacementScope or a LazyGridScope. Every branch returns Unit.
     */
    override fun invoke(value: Any?): Any? {
        when (this.kind) {
            0 -> {
                val mentions = this.captured1 as List<*>
                val reactions = this.captured2 as List<*>
                val follows = this.captured3 as List<*>
                val replies = this.captured4 as List<*>
                val orders = this.captured5 as List<*>
                val rankings = this.captured6 as List<*>
                val scope = value as LazyListScope
                val allEmpty = (((((mentions.isEmpty() && reactions.isEmpty()) && follows.isEmpty()) && replies.isEmpty()) && orders.isEmpty()) && rankings.isEmpty())
                // The placeholder item is added only when all six lists are empty. The sections
                // and the footer follow it regardless, and an empty section contributes zero rows.
                if (allEmpty) {
                    scope.item(content = NotificationSingletons.emptyListItem)
                }
                // Sections are emitted in a fixed order: mentions, reactions, follows, replies,
                // orders, rankings. Each one calls items with the list's size, a ListItemAccessor
                // over a ComposeLambda3 and the list as the key, a ContentTypeLambda as the
                // content type, and an ItemListContent wrapped in a tracked ComposableLambdaImpl
                // as the content. Apart from the list, only the numeric selectors passed to these
                // lambdas differ between sections.
                val mentionItem = ComposeLambda3(1)
                val mentionsSnapshot = mentions
                val mentionKey = ListItemAccessor(9, mentionItem, mentionsSnapshot)
                val mentionKeyProvider = ContentTypeLambda(mentionsSnapshot, 8)
                val mentionItemProvider = ItemListContent(mentionsSnapshot, 7)
                val mentionItemKey = ComposableLambdaImpl(key = 2039820996, tracked = true, block = mentionItemProvider)
                scope.items(mentionsSnapshot.size, mentionKey, mentionKeyProvider, mentionItemKey)
                val reactionItem = ComposeLambda3(2)
                val reactionsSnapshot = reactions
                val reactionKey = ListItemAccessor(10, reactionItem, reactionsSnapshot)
                val reactionKeyProvider = ContentTypeLambda(reactionsSnapshot, 9)
                val reactionItemProvider = ItemListContent(reactionsSnapshot, 8)
                val reactionItemKey = ComposableLambdaImpl(key = 2039820996, tracked = true, block = reactionItemProvider)
                scope.items(reactionsSnapshot.size, reactionKey, reactionKeyProvider, reactionItemKey)
                val followItem = ComposeLambda3(3)
                val followsSnapshot = follows
                val followKey = ListItemAccessor(11, followItem, followsSnapshot)
                val followKeyProvider = ContentTypeLambda(followsSnapshot, 10)
                val followItemProvider = ItemListContent(followsSnapshot, 9)
                val followItemKey = ComposableLambdaImpl(key = 2039820996, tracked = true, block = followItemProvider)
                scope.items(followsSnapshot.size, followKey, followKeyProvider, followItemKey)
                val replyItem = ComposeLambda3(4)
                val repliesSnapshot = replies
                val replyKey = ListItemAccessor(6, replyItem, repliesSnapshot)
                val replyKeyProvider = ContentTypeLambda(repliesSnapshot, 5)
                val replyItemProvider = ItemListContent(repliesSnapshot, 4)
                val replyItemKey = ComposableLambdaImpl(key = 2039820996, tracked = true, block = replyItemProvider)
                scope.items(repliesSnapshot.size, replyKey, replyKeyProvider, replyItemKey)
                val orderItem = ComposeLambda3(5)
                val ordersSnapshot = orders
                val orderKey = ListItemAccessor(7, orderItem, ordersSnapshot)
                val orderKeyProvider = ContentTypeLambda(ordersSnapshot, 6)
                val orderItemProvider = ItemListContent(ordersSnapshot, 5)
                val orderItemKey = ComposableLambdaImpl(key = 2039820996, tracked = true, block = orderItemProvider)
                scope.items(ordersSnapshot.size, orderKey, orderKeyProvider, orderItemKey)
                val rankingItem = ComposeLambda3(6)
                val rankingsSnapshot = rankings
                val rankingKey = ListItemAccessor(8, rankingItem, rankingsSnapshot)
                val rankingKeyProvider = ContentTypeLambda(rankingsSnapshot, 7)
                val rankingItemProvider = ItemListContent(rankingsSnapshot, 6)
                val rankingItemKey = ComposableLambdaImpl(key = 2039820996, tracked = true, block = rankingItemProvider)
                scope.items(rankingsSnapshot.size, rankingKey, rankingKeyProvider, rankingItemKey)
                // The footer comes after the last section, including when all lists are empty.
                scope.item(content = NotificationSingletons.listFooterItem)
                return Unit

            }
            1 -> {
                // Runs on every change of the mobile text. errorText is cleared first, then set by
                // the country-code check and overwritten by the mobile check if that also fails,
                // so the last failing check wins.
                val countryCode = this.captured1 as String
                val countryCodeErrorText = this.captured2 as String
                val mobileErrorText = this.captured3 as String
                val onValidChange = this.captured4 as Function1<Any?, Any?>
                val onMobileChange = this.captured5 as Function1<Any?, Any?>
                val errorText = this.captured6 as MutableState<String>
                val mobile = value as String
                errorText.setValue("")
                val dialIsValid = ValidationPatterns.countryCodeRegex.matches(countryCode)
                if (!dialIsValid) {
                    errorText.setValue(countryCodeErrorText)
                }
                // A country code that is not numeric has no mobile pattern; its error text is
                // already set by the regex check above.
                val mobileRegex = countryCode.toIntOrNull()?.let { ValidationPatterns.mobileRegexByCountry.get(it) }
                // Countries without a pattern accept any number.
                val mobileRegexIsValid = if (mobileRegex != null) mobileRegex.matches(mobile) else true
                // The mobile error shows the rejected text after the message and a space.
                if (!mobileRegexIsValid) {
                    errorText.setValue(mobileErrorText + " " + mobile)
                }
                // onValidChange gets true only when both checks pass. It is called before the
                // digit filter, so it fires even for text that is not passed on.
                onValidChange.invoke(dialIsValid && mobileRegexIsValid)
                // Only purely numeric input is passed on.
                var i = 0
                // An empty string has no characters to reject, so it reaches onMobileChange.
                while (i < mobile.length) {
                    if (!Character.isDigit(mobile[i])) {
                        return Unit
                    }
                    i++
                }
                onMobileChange.invoke(mobile)
                return Unit

            }
            2 -> {
                // The secondary constructor stores measurables in captured1 and placeables in
                // captured2, which is the order read here.
                val placeables = this.captured2 as Array<Placeable?>
                val measurables = this.captured1 as List<*>
                val measureScope = this.captured3 as MeasureScope
                val boxWidth = this.captured4 as Ref.IntRef
                val boxHeight = this.captured5 as Ref.IntRef
                val measurePolicy = this.captured6 as BoxMeasurePolicy
                val scope = value as Placeable.PlacementScope
                var index = 0
                // Placeables and measurables are paired by position, so measurables must hold at
                // least as many entries as placeables. Each child is placed with the current
                // values of boxWidth and boxHeight, the policy's alignment and the layout
                // direction.
                for (placeable in placeables) {
                    val childPlaceable = placeable as Placeable
                    val measurable = measurables[index] as Measurable
                    val layoutDirection = measureScope.layoutDirection
                    scope.placeInBox(childPlaceable, measurable, layoutDirection, boxWidth.element, boxHeight.element, measurePolicy.alignment)
                    index++
                }
                return Unit

            }
            else -> {
                val articles = this.captured1 as List<*>
                val likeRequestKey = this.captured2 as Long
                val layoutKey = this.captured3 as Long
                val onArticleClick = this.captured4 as Function2<Any?, Any?, Any?>
                val onComment = this.captured5 as Function2<Any?, Any?, Any?>
                val onArticleLongClick = this.captured6 as Function1<Any?, Any?>
                val feed = value as LazyGridScope
                // Each article row gets an IndexedLambda over ScreenLambda(3) and the list as its
                // key, and an IndexKeyLambda as its content type. Its tracked composable content
                // is an ArticleListItemLambda, which receives the list, the two Long keys and the
                // three callbacks.
                val articleType = ScreenLambda(3)
                val itemCount = articles.size
                val articleKey = IndexedLambda(1, articleType, articles)
                val articleKeyProvider = IndexKeyLambda(articles, 0)
                val articleItemProvider = ArticleListItemLambda(articles, articles, likeRequestKey, layoutKey, onArticleClick, onComment, onArticleLongClick)
                val articleItemKey = ComposableLambdaImpl(key = -1117249557, tracked = true, block = articleItemProvider)
                feed.items(itemCount, articleKey, contentType = articleKeyProvider, itemContent = articleItemKey)
                // The footer item comes after all articles, with its span given by
                // ScreenLambda(4).
                feed.item(span = ScreenLambda(4), content = ContentDetailScreensKt.gridFooterItem)
                return Unit

            }
        }
    }
}
