/*
 * Composable body that builds a ContentWrapper from fourteen captured values plus a localized
 * empty-content message and passes it to M0.r4_2.b. M0.r4_2.b also gets a weight-1 j0_2 and
 * CommentComposables.sendIconContent. The wrapper is rebuilt only when a compared input reports a
 * change or nothing is stored yet. Otherwise the object returned by composer.S() is reused, so its
 * action keeps the values it captured.
 */
package app.comment.audio;

import K1.W0_2;

import M9.StringResources;

import R8.Comment;

import S8.CommentWithUser;

import androidx.datastore.preferences.protobuf.i0_2;

import h0.j0_2;

import java.util.List;

import zb.Function0;
import zb.Function1;
import zb.Function2;

public final class BottomBarContent implements Function2 {
    public final r4.z_2 navHelper;
    public final f1.o_2 request;
    public final String text;
    public final Mb.B_2 scope;
    public final Integer count;
    public final zb.g onSelect;
    public final long id;
    public final Long selectedId;
    public final Comment comment;
    public final CommentWithUser commentWithUser;
    public final Object list;
    public final Function1 callback;
    public final W0_2 route;
    public final n1.l_2 focusState;

    public BottomBarContent(r4.z_2 navHelper, f1.o_2 publishRequest, String str, Mb.B_2 coroutineScope, Integer num, zb.g sendFunction, long j, Long l, Comment comment, CommentWithUser commentWithUser, List list, Function1 function1, W0_2 keyboardController, n1.l_2 focusState) {
        this.navHelper = navHelper;
        this.request = publishRequest;
        this.text = str;
        this.scope = coroutineScope;
        this.count = num;
        this.onSelect = sendFunction;
        this.id = j;
        this.selectedId = l;
        this.comment = comment;
        this.commentWithUser = commentWithUser;
        this.list = list;
        this.callback = function1;
        this.route = keyboardController;
        this.focusState = focusState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Q0.k k1 = (Q0.k) obj;
        int intValue = ((Integer) obj2).intValue();
        Q0.H_2 composer = (Q0.H_2) k1;
        // The first argument is the lowest bit of intValue. The second is false only when the two
        // low bits equal 2, so 2 gives false and 3 gives true. When V returns false, the else
        // branch runs composer.Y() and nothing is built.
        if (composer.V(intValue & 1, (intValue & 3) != 2)) {
            String x = i0_2.x((Oc.G_2) StringResources.emptyContentMessage.getValue(), k1);
            // Each captured value and the message x are checked through composer. The
            // non-short-circuit | makes every check run even after one has already returned true.
            boolean j = composer.j(this.navHelper) | composer.h(this.request) | composer.h(this.text) | composer.j(this.scope) | composer.h(x) | composer.h(this.count) | composer.h(this.onSelect) | composer.g(this.id) | composer.h(this.selectedId) | composer.h(this.comment) | composer.h(this.commentWithUser) | composer.j(this.list) | composer.h(this.callback) | composer.h(this.route) | composer.j(this.focusState);
            Object S = composer.S();
            // A new ContentWrapper is built when any check returned true or when the stored value
            // is Q0.j_2.a. It is then handed to composer.o0 so that later passes can read it back.
            if (j || S == Q0.j_2.a) {
                ContentWrapper contentWrapper = new ContentWrapper(this.navHelper, this.request, this.text, this.scope, this.count, this.onSelect, this.id, this.selectedId, this.comment, this.commentWithUser, (List) this.list, this.callback, this.route, this.focusState, x);
                composer.o0(contentWrapper);
                S = contentWrapper;
            }
            Function0 content = (Function0) S;
            float f = 1.0f;
            // The weight is the constant 1.0, so this check always passes and the clamp to
            // Float.MAX_VALUE on the next line never takes effect.
            if (!(1.0f > 0.0d)) {
                i0.a_2.a("invalid weight; must be greater than zero");
            }
            j0_2 weight = new j0_2(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : f, true);
            M0.r4_2.b(content, weight, false, null, null, null, null, null, null, CommentComposables.sendIconContent, k1, 805306368, 508);
        } else {
            composer.Y();
        }
        return kb.z_2.a;
    }
}
