/*
 * Fills a lazy list for a content detail screen in one of two layouts, chosen by which constructor
 * built the object. Both constructors store the same content, comment, view model and sizing
 * inputs and set mode. invoke then emits items in a fixed order and hands the scope to CommentList
 * to append the comments. The nested states and extra go to different consumers per mode, and
 * extra changes type with mode.
 */
package app.article2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.action.AdminScreenContent
import app.cache.relation.CommentWithUser
import app.comment.audio.CommentList
import app.contentdetail.ContentDetailViewModel
import app.entity.Comment
import app.entity.Content
import app.notifications.ComposeSheetLambda
import app.notifications.StateUpdater2
import kotlinx.coroutines.flow.Flow
import w5.TabRow

class LazyColumnContent: Function1<LazyListScope, Unit> {

    /**
     * Feeds the detail item, the address lookup and, in mode 0, the admin content; in mode 1 a
     * blank title hides the detail item.
     */
    val config: Content
    val theme: CommentWithUser
    val onClick: (Comment) -> Unit
    val settings: ContentDetailViewModel
    val timestamp: Long
    val width: Int?
    val height: Long?
    val items: List<Any?>
    /**
     * Goes to the admin content in mode 0 and to ComposeSheetLambda in mode 1.
     */
    val header: MutableState<MutableState<UiState<LazyContentHeader>?>>
    /**
     * Goes to the admin content in mode 0 and to the comment list reducer in mode 1.
     */
    val footer: MutableState<MutableState<UiState<LazyContentFooter>?>>
    val emptyState: MutableState<MutableState<UiState<LazyContentEmpty>?>>
    val banner: MutableState<MutableState<UiState<LazyContentBanner>?>>
    /**
     * A list in mode 1 and a nested state in mode 0; invoke casts it by mode, so mode and type
     * must agree.
     */
    val extra: Any
    val mode: Int


    /**
     * Mode 1 constructor; extra is a list and comes before header, which keeps this signature
     * apart from the other one.
     */
    constructor(

      config: Content,
      theme: CommentWithUser,
      onClick: (Comment) -> Unit,
      settings: ContentDetailViewModel,

      timestamp: Long,
      width: Int?,
      height: Long?,

    items: List<Any?>,
    extra: List<Any?>,
    header: MutableState<MutableState<UiState<LazyContentHeader>?>>,
    footer: MutableState<MutableState<UiState<LazyContentFooter>?>>,
    emptyState: MutableState<MutableState<UiState<LazyContentEmpty>?>>,
    banner: MutableState<MutableState<UiState<LazyContentBanner>?>>
    )

    {
        mode = 1
        this.config = config
        this.theme = theme
        this.onClick = onClick
        this.settings = settings
        this.timestamp = timestamp
        this.width = width
        this.height = height
        this.items = items

        this.extra = extra
        this.header = header
        this.footer = footer
        this.emptyState = emptyState
        this.banner = banner


    }


    /**
     * Mode 0 constructor; extra is a nested banner-typed state given last.
     */
    constructor(

        config: Content,

        theme: CommentWithUser,

        onClick: (Comment) -> Unit,

        settings: ContentDetailViewModel,

        timestamp: Long,

        width: Int?,

        height: Long?,


        items: List<Any?>,
        header: MutableState<MutableState<UiState<LazyContentHeader>?>>,
        footer: MutableState<MutableState<UiState<LazyContentFooter>?>>,
        emptyState: MutableState<MutableState<UiState<LazyContentEmpty>?>>,
        banner: MutableState<MutableState<UiState<LazyContentBanner>?>>,
        extra: MutableState<MutableState<UiState<LazyContentBanner>?>>

    )
    {

        this.config = config
        this.theme = theme
        this.onClick = onClick
        this.settings = settings
        this.timestamp = timestamp
        this.width = width
        this.height = height
        this.items = items
        this.header = header
        this.footer = footer
        this.emptyState = emptyState
        this.banner = banner
        this.extra = extra
        this.mode = 0


    }


    override fun invoke(lazyListScope: LazyListScope) {

        // Items appear in the order they are added, so reordering these calls reorders the screen.
        if (mode == 0)
        {
            val extraState = this.extra as MutableState<MutableState<UiState<LazyContentBanner>?>>
            lazyListScope.item { ActivityDetailItem(config).invoke() }

            lazyListScope.item { FollowListItem(items, settings).invoke() }

            ///Could be empty
            TabRow.locationOf(this.config)?.let {
                // Only added when locationOf returns non-null, so the list may lack this row.
                lazyListScope.item { AddressItem(it).invoke() }
            }


            lazyListScope.item {
                AdminScreenContent(
                    config,
                    settings,
                    header,
                    footer
                )
            }
            lazyListScope.item {

                ActionRowItem(
                    timestamp,
                    settings
                )
            }

            // CommentList takes the scope itself and appends its items after the action row; the
            // reducer bundles emptyState, banner and the extra state.
            CommentList(
                lazyListScope = lazyListScope,
                config = this.theme,
                onClick = this.onClick,
                settings = this.settings,
                timestamp = this.timestamp,
                width = this.width,
                height = this.height,
                reducer = StateUpdater2(emptyState, banner, extraState),
            )
        }
        else{
            // The element type is not checked at runtime; a non-Flow element fails only when used.
            val extra = this.extra as List<Flow<UiState<LazyCommentList>>?>
            lazyListScope.item { FollowListItem(items, settings).invoke() }

            ///Could be empty
            TabRow.locationOf(this.config)?.let {
                lazyListScope.item { AddressItem(it).invoke() }
            }

            // Only shown when the title isn't blank
            if (!this.config.title.isBlank()) {
                // Unlike mode 0, the detail item follows the follow list and address rows and is
                // skipped for empty or whitespace-only titles.
                lazyListScope.item { ActivityDetailItem(config).invoke() }
            }


            lazyListScope.item {

                // Takes the place of the admin content in this mode, fed the extra flow list and
                // header.
                ComposeSheetLambda(
                    timestamp,
                    extra,
                    header,
                )

            }

            lazyListScope.item {
                ActionRowItem(
                    timestamp,
                    settings
                )
            }

            // Here the reducer gets footer instead of the extra state.
            CommentList(
                lazyListScope = lazyListScope,
                config = this.theme,
                onClick = this.onClick,
                settings = this.settings,
                timestamp = this.timestamp,
                width = this.width,
                height = this.height,
                reducer = StateUpdater2(footer, emptyState, banner),
            )
        }

        return Unit
    }



}
