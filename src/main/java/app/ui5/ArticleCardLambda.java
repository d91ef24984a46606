/*
 * Renders one of two composable bodies, chosen by variant, from values captured at construction.
 * The seven-argument constructor sets variant 0. Invoke then passes A4_2.a
 * ArticleCardsKt.snackbarHost and two a1.i_2.d-wrapped children: an ActionSurfaceContent over the
 * back callback, and a ScreenContent2 over both contents, both detail objects, the nav helper and
 * both callbacks. The list constructor sets variant 1, whose invoke forwards everything to
 * ArticleCardsKt.ArticleList. The slots are shared between the variants, so each cast in invoke
 * must match the constructor that filled that slot.
 */
package app.ui5;

import M0.A4_2;
import app.cache.relation.ContentWithAuthors;
import app.entity.Content;
import app.nav.NavHelper;
import app.publish.ActionSurfaceContent;
import java.util.List;

public final class ArticleCardLambda implements zb.e_2 {
    /**
     * Fixed per constructor: 0 for the content screen, 1 for the list, which invoke's default
     * branch handles.
     */
    public final int variant;
    /**
     * Holds the back callback (zb.a_2) in variant 0 and the item List in variant 1; the other
     * shared slots below likewise change type with variant.
     */
    public final Object onBackOrItems;
    public final Object contentOrListState;
    public final Object detailOrTargetId;
    public final kb.e_2 menuOrItemAction;
    public final Object relatedOrItemClick;
    public final Object navOrSelect;
    public final Object previousOrSelectedId;

    /**
     * The trailing int is not stored, and variant is always 1 here. Slots are cross-wired: l goes
     * to previousOrSelectedId, l2 to detailOrTargetId, function2 to relatedOrItemClick and
     * function22 to menuOrItemAction.
     */
    public ArticleCardLambda(List list, k0.t_2 listState, Long l, Long l2, zb.e_2 function2, zb.e_2 function22, zb.c_2 function1, int i) {
        this.variant = 1;
        this.onBackOrItems = list;
        this.contentOrListState = listState;
        this.previousOrSelectedId = l;
        this.detailOrTargetId = l2;
        this.relatedOrItemClick = function2;
        this.menuOrItemAction = function22;
        this.navOrSelect = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                {
                    zb.a_2 onBack = (zb.a_2) this.onBackOrItems;
                    Content content = (Content) this.contentOrListState;
                    ContentWithAuthors detail = (ContentWithAuthors) this.detailOrTargetId;
                    zb.f_2 onMenu = (zb.f_2) this.menuOrItemAction;
                    ContentWithAuthors related = (ContentWithAuthors) this.relatedOrItemClick;
                    NavHelper navHelper = (NavHelper) this.navOrSelect;
                    Content previous = (Content) this.previousOrSelectedId;
                    Q0.k composer = (Q0.k) obj;
                    int intValue = (Integer) obj2;
                    Q0.H_2 composerImpl = (Q0.H_2) composer;
                    // The second argument is true unless the low two bits of intValue equal 2. For
                    // intValue 2 only Y runs; for 0, 1 or 3 the screen is built.
                    if (composerImpl.V(intValue & 1, (intValue & 3) != 2)) {
                        A4_2.a(null, a1.i_2.d(-1806880038, new ActionSurfaceContent(onBack, 3, (byte) 0), composer), null, ArticleCardsKt.snackbarHost, null, 0, 0L, 0L,
                                null, a1.i_2.d(1201290917, new ScreenContent2(content, previous, detail, related, navHelper, onBack, onMenu), composer), composer, 805309488, 501);
                    } else {
                        composerImpl.Y();
                    }
                    return kb.z_2.a;
                }
            default:
                {
                    List list = (List) this.onBackOrItems;
                    k0.t_2 listState = (k0.t_2) this.contentOrListState;
                    Long selectedId = (Long) this.previousOrSelectedId;
                    Long targetId = (Long) this.detailOrTargetId;
                    zb.e_2 onItemClick = (zb.e_2) this.relatedOrItemClick;
                    zb.e_2 onItemAction = (zb.e_2) this.menuOrItemAction;
                    zb.c_2 onSelect = (zb.c_2) this.navOrSelect;
                    Q0.k composer = (Q0.k) obj;
                    // ArticleList always receives Q0.q_2.M(1) as its last argument; obj2 is not
                    // read in this branch.
                    ArticleCardsKt.ArticleList(list, listState, selectedId, targetId, onItemClick, onItemAction, onSelect, composer, Q0.q_2.M(1));
                    return kb.z_2.a;
                }
        }
    }

    /**
     * Arguments land in slots in a different order than they are passed: function0 in
     * onBackOrItems, content in contentOrListState, previous in previousOrSelectedId. The variant
     * 0 branch of invoke casts them back in the same pairing.
     */
    public ArticleCardLambda(Content content, Content previous, ContentWithAuthors contentWithAuthors, ContentWithAuthors contentWithAuthors2, NavHelper navHelper, zb.a_2 function0, zb.f_2 function3) {
        this.variant = 0;
        this.onBackOrItems = function0;
        this.contentOrListState = content;
        this.detailOrTargetId = contentWithAuthors;
        this.menuOrItemAction = function3;
        this.relatedOrItemClick = contentWithAuthors2;
        this.navOrSelect = navHelper;
        this.previousOrSelectedId = previous;
    }
}
