/*
 * Draws one image card: a padded column holding a clickable cover box with a badge at its bottom
 * end, then a clickable title, then a row with the author (or a weighted placeholder) and an
 * overflow menu. The cover box and the title both open the card through ListCallback with the same
 * items, onOpen and contentId. The menu's open and dismiss actions are MenuStateToggle instances
 * over menuExpanded, whose value decides whether the dropdown shows. The dropdown's content
 * receives the menu, author and navigation callbacks. Nodes are opened and later closed in nesting
 * order, so new children must sit between the matching calls.
 */
package app.ui5;

import M0.E6;
import M0.b7_2;
import M0.c7_2;
import M0.r4_2;
import app.cache.relation.AuthorSimple;
import app.cache.relation.ContentSimpleWithAuthorsSimple;
import app.comment.audio.ScreenContentLambda;
import app.components.ContentBadgeKt;
import app.components.CoverImageKt;
import app.ui3.ProfileComposables;
import app.entity.ContentUpdateEntity;
import app.images.ImageType;
import app.nav.NavHelper;
import java.util.List;

public final class SingleImageCardContent implements zb.e_2 {
    public final List items;
    public final zb.e_2 onOpen;
    public final long contentId;
    public final ContentUpdateEntity update;
    public final ContentSimpleWithAuthorsSimple content;
    public final AuthorSimple author;
    public final Q0.a0_2 menuExpanded;
    public final zb.c_2 onMenuSelect;
    public final NavHelper navHelper;
    public final zb.c_2 onAuthorClick;

    public SingleImageCardContent(List list, zb.e_2 function2, long j, ContentUpdateEntity contentUpdateEntity, ContentSimpleWithAuthorsSimple contentSimpleWithAuthorsSimple, AuthorSimple authorSimple, Q0.a0_2 mutableState, zb.c_2 function1, NavHelper navHelper, zb.c_2 function12) {
        this.items = list;
        this.onOpen = function2;
        this.contentId = j;
        this.update = contentUpdateEntity;
        this.content = contentSimpleWithAuthorsSimple;
        this.author = authorSimple;
        this.menuExpanded = mutableState;
        this.onMenuSelect = function1;
        this.navHelper = navHelper;
        this.onAuthorClick = function12;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Q0.k composer = (Q0.k) obj;
        int intValue = (Integer) obj2;
        // For intValue 2 shouldCompose is false; for 0, 1 or 3 it is true. Both values go to V,
        // whose result picks between building the card and the Y branch.
        boolean shouldCompose = (intValue & 3) != 2;
        int forceFlag = intValue & 1;
        Q0.H_2 composerImpl = (Q0.H_2) composer;
        J1.D0_2 applier = composerImpl.a;
        if (composerImpl.V(forceFlag, shouldCompose)) {
            h1.o_2 modifier = h1.o_2.a;
            // Outer column: cover image, title and author row
            h1.r_2 paddedModifier = h0.b_2.x(modifier, 2);
            h0.x_2 columnPolicy = h0.w_2.a(h0.k.c, h1.c_2.F, composer, 0);
            int columnHash = Long.hashCode(composerImpl.T);
            Q0.o0_2 columnLocals = composerImpl.m();
            h1.r_2 columnModifier = h1.a_2.c(composer, paddedModifier);
            J1.h_2.V.getClass();
            J1.f_2 nodeFactory = J1.g.b;
            // Node set-up sequence: h0, then l(nodeFactory) when S is set or r0 otherwise, then
            // the policy, locals, hash, nodeUpdate and modifier setters. The image box, row and
            // menu box repeat it, using o3.n_2.f for the hash and update steps.
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.r0();
            }
            J1.e_2 setMeasurePolicy = J1.g.f;
            Q0.q_2.J(composer, columnPolicy, setMeasurePolicy);
            J1.e_2 setLocals = J1.g.e;
            Q0.q_2.J(composer, columnLocals, setLocals);
            Integer columnHashValue = columnHash;
            J1.e_2 setHash = J1.g.g;
            Q0.q_2.J(composer, columnHashValue, setHash);
            J1.d_2 nodeUpdate = J1.g.h;
            Q0.q_2.F(composer, nodeUpdate);
            J1.e_2 setModifier = J1.g.d;
            Q0.q_2.J(composer, columnModifier, setModifier);
            h1.r_2 imageModifier = h0.F0_2.d(h0.b_2.i(modifier, 1.0F), 1.0F);
            List list = this.items;
            // The cached open action is rebuilt when items, openCallback or id changed since the
            // last pass (checked by j, h and g), or when the slot read by S still holds emptySlot.
            // Otherwise the stored ListCallback is reused, so the same handler object is returned
            // across passes.
            boolean itemsChanged = composerImpl.j(list);
            zb.e_2 openCallback = this.onOpen;
            boolean callbackChanged = itemsChanged | composerImpl.h(openCallback);
            long id = contentId;
            boolean idChanged = callbackChanged | composerImpl.g(id);
            Object openAction = composerImpl.S();
            Q0.c_2 emptySlot = Q0.j_2.a;
            if (idChanged || openAction == emptySlot) {
                openAction = new ListCallback(list, openCallback, id, 0);
                composerImpl.o0(openAction);
            }
            // The click, built from openAction, and the string tag SingleImageCard are applied to
            // the box that holds both the cover and the badge.
            h1.r_2 cardModifier = K1.L_2.v(Z.z_2.m(imageModifier, false, null, null, (zb.a_2) openAction, 15), "SingleImageCard");
            h1.j_2 topStart = h1.c_2.a;
            H1.V_2 imageBoxPolicy = h0.q_2.d(topStart, false);
            int imageBoxHash = Long.hashCode(composerImpl.T);
            Q0.o0_2 imageBoxLocals = composerImpl.m();
            h1.r_2 imageBoxModifier = h1.a_2.c(composer, cardModifier);
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.r0();
            }
            Q0.q_2.J(composer, imageBoxPolicy, setMeasurePolicy);
            Q0.q_2.J(composer, imageBoxLocals, setLocals);
            o3.n_2.f(imageBoxHash, composer, setHash, composer, nodeUpdate);
            Q0.q_2.J(composer, imageBoxModifier, setModifier);
            ImageType imageType = ImageType.ArticleCover;
            ContentUpdateEntity contentUpdateEntity = update;
            String imageUrl = contentUpdateEntity.imageUrl;
            // A null imageUrl is replaced by "", so CoverImage always receives a non-null string.
            String url = imageUrl == null ? "" : imageUrl;
            CoverImageKt.CoverImage(h0.F0_2.c, id, imageType, url, null, null, null, null, null, null, null, null, H1.j_2.a, 0.0F, 0, composer, 390,
                    3072, 122864);
            h1.j_2 bottomEnd = h1.c_2.c;
            // The badge is placed through align with bottomEnd, while the box's own policy uses
            // topStart.
            h1.r_2 badgeModifier = h0.t_2.a.align(modifier, bottomEnd);
            ContentSimpleWithAuthorsSimple contentSimpleWithAuthorsSimple = this.content;
            ContentBadgeKt.ContentBadge(contentSimpleWithAuthorsSimple, badgeModifier, composer, 0);
            // Closes the image box opened by the second h0 call, so the title and row below become
            // children of the column.
            composerImpl.q(true);
            String title = contentUpdateEntity.title;
            Q0.a1_2 typographyLocal = c7_2.a;
            U1.Y_2 textStyle = ((b7_2) ((Q0.H_2) composer).a(typographyLocal)).l;
            // The title action is checked against the same keys as the cover action but in its own
            // slot, and it uses variant 1.
            boolean titleKeysChanged = composerImpl.j(list) | composerImpl.h(openCallback) | composerImpl.g(id);
            Object titleAction = composerImpl.S();
            if (titleKeysChanged || titleAction == emptySlot) {
                titleAction = new ListCallback(list, openCallback, id, 1);
                composerImpl.o0(titleAction);
            }
            // The title is drawn with the l style of the b7_2 read through typographyLocal, and
            // clicking it runs titleAction.
            E6.b(title, Z.z_2.m(modifier, false, null, null, (zb.a_2) titleAction, 15), 0L, 0L, null, null, 0L, null, 0L, 2, false, 2, 0,
                    null, textStyle, composer, 0, 24960, 110588);
            float weight = 1.0F;
            float spacing = 4;
            // Author row with the overflow menu at its end
            h1.r_2 rowModifier = h0.b_2.A(h0.F0_2.d(modifier, 1.0F), spacing, spacing, 0.0F, 0.0F, 12);
            h1.i_2 centerVertically = h1.c_2.B;
            h0.B0_2 rowPolicy = h0.A0_2.a(h0.k.a, centerVertically, composer, 48);
            int rowHash = Long.hashCode(composerImpl.T);
            Q0.o0_2 rowLocals = composerImpl.m();
            h1.r_2 rowMaterialized = h1.a_2.c(composer, rowModifier);
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.r0();
            }
            Q0.q_2.J(composer, rowPolicy, setMeasurePolicy);
            Q0.q_2.J(composer, rowLocals, setLocals);
            o3.n_2.f(rowHash, composer, setHash, composer, nodeUpdate);
            Q0.q_2.J(composer, rowMaterialized, setModifier);
            AuthorSimple authorSimple = this.author;
            // With an author, AuthorRow gets the weight-1 h0.j0_2; without one, h0.q_2.a receives
            // the same weight, so the row's first child carries that weight in both cases. Each
            // branch opens with its own e0 key and ends with q(false).
            if (authorSimple != null) {
                composerImpl.e0(1732995810);
                // weight is fixed at 1.0, so this check passes, and the Float.MAX_VALUE clamp
                // leaves the value at 1.0.
                if (!(1.0F > 0.0)) {
                    i0.a_2.a("invalid weight; must be greater than zero");
                }
                ProfileComposables.AuthorRow(authorSimple, new h0.j0_2(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true), 0L, composer, 0);
                composerImpl.q(false);
            } else {
                composerImpl.e0(1733154716);
                if (!(1.0F > 0.0)) {
                    i0.a_2.a("invalid weight; must be greater than zero");
                }
                h0.q_2.a(new h0.j0_2(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true), composer, 0);
                composerImpl.q(false);
            }
            H1.V_2 menuBoxPolicy = h0.q_2.d(topStart, false);
            int menuBoxHash = Long.hashCode(composerImpl.T);
            Q0.o0_2 menuBoxLocals = composerImpl.m();
            h1.r_2 menuBoxModifier = h1.a_2.c(composer, modifier);
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.r0();
            }
            Q0.q_2.J(composer, menuBoxPolicy, setMeasurePolicy);
            Q0.q_2.J(composer, menuBoxLocals, setLocals);
            o3.n_2.f(menuBoxHash, composer, setHash, composer, nodeUpdate);
            Q0.q_2.J(composer, menuBoxModifier, setModifier);
            Object openMenuAction = composerImpl.S();
            Q0.a0_2 mutableState = this.menuExpanded;
            // The open-menu action depends on no keys: it is built once, while the slot still
            // holds emptySlot, and afterwards reused with the menuExpanded it was first built
            // with.
            if (openMenuAction == emptySlot) {
                openMenuAction = new MenuStateToggle(mutableState, 5);
                composerImpl.o0(openMenuAction);
            }
            // The icon button runs openMenuAction, carries the tag SingleImageCardMore and shows
            // ArticleCardsKt.moreIcon.
            r4_2.l((zb.a_2) openMenuAction, K1.L_2.v(h0.F0_2.n(modifier, 24), "SingleImageCardMore"), false, null, null, ArticleCardsKt.moreIcon, composer,
                    1572918, 60);
            // expanded is read from menuExpanded on every pass, so the dropdown follows the
            // state's current value.
            boolean expanded = (Boolean) mutableState.getValue();
            Object dismissMenuAction = composerImpl.S();
            if (dismissMenuAction == emptySlot) {
                // The dismiss action, variant 6, is cached the same way as the open action and
                // passed to M0.m_2.a beside expanded.
                dismissMenuAction = new MenuStateToggle(mutableState, 6);
                composerImpl.o0(dismissMenuAction);
            }
            // ScreenContentLambda receives onMenuSelect, the author, navHelper, the id,
            // onAuthorClick, the content and the menu state for the dropdown's items.
            M0.m_2.a(expanded, (zb.a_2) dismissMenuAction, null, 0L, null, null, null, 0L, 0.0F, 0.0F,
                    a1.i_2.d(1676688046, new ScreenContentLambda(onMenuSelect, authorSimple, navHelper, id, onAuthorClick, contentSimpleWithAuthorsSimple, mutableState), composer), composer, 48);
            // These three q(true) calls close the menu box, the row and the column, in reverse
            // order of opening.
            composerImpl.q(true);
            composerImpl.q(true);
            composerImpl.q(true);
        } else {
            // On a skipped pass only Y runs before kb.z_2.a is returned.
            composerImpl.Y();
        }
        return kb.z_2.a;
    }
}
