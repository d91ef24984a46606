/*
 * Sends or redirects a new comment when invoked. Without a user id it goes to M0.A_2.z with
 * navHelper. When both the text and the request entries are empty it launches PackedUnit with
 * label. When the text is longer than count it launches ContentFetchBlock instead. In the
 * remaining case it builds a Comment and hands it to onSelect, then resets the text callback, the
 * request, route and focusState in that order.
 */
package app.comment.audio;

import E.GeneralUtils;

import K1.W0_2;
import K1.s0_2;

import P9.StoredNameUtilsKt;

import R8.Comment;
import R8.UserEntity;

import S8.CommentWithUser;

import T8.ColumnConstants;

import app.config.AppSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import zb.Function0;
import zb.Function1;

public final class ContentWrapper implements Function0 {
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
    public final String label;

    public ContentWrapper(r4.z_2 navHelper, f1.o_2 publishRequest, String str, Mb.B_2 coroutineScope, Integer num, zb.g sendFunction, long j, Long l, Comment comment, CommentWithUser commentWithUser, List list, Function1 function1, W0_2 keyboardController, n1.l_2 focusState, String str2) {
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
        this.label = str2;
    }

    @Override
    public final Object invoke() {
        // A null user id takes the M0.A_2.z branch, and nothing is sent or cleared.
        Long l = AppSettings.getUserId();
        if (l == null) {
            M0.A_2.z(null, 15, this.navHelper, null, 6);
        } else {
            f1.o_2 b = this.request;
            boolean empty = b.isEmpty();
            String c = this.text;
            boolean z = c.length() == 0;
            Mb.B_2 d = this.scope;
            // label is the message that BottomBarContent resolved from
            // StringResources.emptyContentMessage.
            if (z && empty) {
                String s = this.label;
                PackedUnit q = new PackedUnit(s, null);
                Mb.E_2.A(d, null, null, q, 3);
            } else {
                Integer g = this.count;
                // Posts only when no count is set or the text length is within it; else a fetch runs
                // with the count.
                if (g == null || c.length() <= g.intValue()) {
                    String s;
                    if (!empty) {
                        // Each request entry is cast to String. It becomes a stored name built
                        // from its path suffix, and the names collected in list are then combined
                        // with "," into s.
                        int i = lb.m_2.W(b, 10);
                        ArrayList list = new ArrayList(i);
                        ListIterator iterator = b.listIterator();
                        int index = 0;
                        while (true) {
                            J1.p_2 stateIterator = (J1.p_2) iterator;
                            if (stateIterator.hasNext()) {
                                Object o = stateIterator.next();
                                int i2 = index + 1;
                                // index only grows here and is not used otherwise; it can fall
                                // below zero only through int overflow, and that branch ends in
                                // throw null.
                                if (index < 0) {
                                    com.bumptech.glide.c_2.V();
                                    throw null;
                                }
                                String pathSuffix = GeneralUtils.getPathSuffix((String) o);
                                // An empty suffix is turned into null so that it falls back to
                                // "jpg" in the same way a null suffix does.
                                if (pathSuffix.length() <= 0) {
                                    pathSuffix = null;
                                }
                                if (pathSuffix == null) {
                                    pathSuffix = "jpg";
                                }
                                list.add(StoredNameUtilsKt.createStoredName(pathSuffix));
                                index = i2;
                            } else {
                                s = lb.l_2.s0(list, ",", null, null, null, 62);
                                break;
                            }
                        }
                    } else {
                        // With no request entries, s stays null, and the Comment carries no stored
                        // names.
                        s = null;
                    }
                    long longValue = l.longValue();
                    short baseIndex = ColumnConstants.baseIndex;
                    // A reply takes the parent comment's rootId and sits one level deeper. A
                    // parent at depth 2 gives depth 3, and with no parent both rootId and depth
                    // are 0.
                    long p = this.comment != null ? this.comment.rootId : 0L;
                    int h = this.comment != null ? this.comment.depth + 1 : 0;
                    long j = this.id;
                    Long l2 = this.selectedId;
                    Comment comment = new Comment(longValue, baseIndex, j, l2, p, h, c, s, null, null, 65025);
                    CommentWithUser commentWithUser = this.commentWithUser;
                    UserEntity user = commentWithUser != null ? commentWithUser.user : null;
                    // When commentWithUser has a user, the recipients are that user's id passed
                    // through c_2.I. Otherwise they are the captured list.
                    Object userIds = user != null ? com.bumptech.glide.c_2.I(user.id) : this.list;
                    // This is read before b.clear() below, so it comes from the entries that are
                    // being sent.
                    W0.c_2 packedEnd = f1.p_2.h(b).c;
                    this.onSelect.e(comment, userIds, packedEnd, null);
                    // The callback receives an empty string only after onSelect.e has taken the
                    // Comment built from the text c.
                    this.callback.invoke("");
                    b.clear();
                    W0_2 route = this.route;
                    // route may be null. When it is present it is cast to s0_2 and its a() is
                    // called.
                    if (route != null) {
                        ((s0_2) route).a();
                    }
                    n1.l_2.a(this.focusState);
                } else {
                    // Text longer than count, for example 501 characters against a count of 500,
                    // launches ContentFetchBlock with count. Nothing is sent or cleared in that
                    // case.
                    ContentFetchBlock q = new ContentFetchBlock(g, null);
                    Mb.E_2.A(d, null, null, q, 3);
                }
            }
        }
        return kb.z_2.a;
    }
}
