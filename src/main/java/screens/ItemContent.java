/*
 * Draws one item of a lazy list, and variant picks the kind of item: follow rows with follow and
 * unfollow actions, cards decoded from cached JSON in one of four styles, notifications
 * highlighted by age or by preference, debug hash groups, payout cards with pay and sandbox
 * buttons and an optional note field, or report images. Each case reads the entry at the given
 * index from items and casts captured to the type it needs. Each callback object is built only
 * when a value it captures is reported changed or when S() returns the empty marker. Otherwise the
 * object from S() is reused.
 */
package screens;

import M0.E6;
import M0.F2_2;
import M0.S1_2;
import M0.b7_2;
import M0.c7_2;
import M0.r4_2;
import M0.z6_2;

import core.Preferences;

import java.util.List;

import model.Follow;
import model.Profile;
import model.Recipient;
import model.ReportDetails;

/** Item content for several lazy lists; {@link #variant} selects which list is rendered. */
public final class ItemContent implements zb.g {
  /**
   * 0 selects follows, 1 cached cards, 2 notifications, 3 debug hash groups and 4 payouts. Any
   * other value falls to the default branch, which draws report images.
   */
  public final int variant;
  /**
   * Every case reads this list with get(index). The element type depends on variant:
   * Follow/Profile pairs, cached items, notifications, id/record-list pairs, payout items or image
   * key strings.
   */
  public final List items;
  /**
   * Each case casts this to the type it needs: FollowViewModel, a state whose value is a
   * CardStyle, the navigator, DebugViewModel, PayoutViewModel or ReportDetails. A value that does
   * not match variant throws ClassCastException.
   */
  public final Object captured;

  public ItemContent(int variant, Object captured, List items) {
    this.variant = variant;
    this.items = items;
    this.captured = captured;
  }

  /**
   * Casts the index and changed arguments through Number. Case 1 and the default case take a
   * k0.h_2 scope, and the other cases take a j0.c_2 scope. An index outside items throws from get.
   */
  @Override
  public final Object e(Object scope, Object indexArg, Object composerArg, Object changedArg) {
    int selected = this.variant;
    // Each S() result is compared with this marker. A match means nothing is stored yet, so a new
    // object is created and passed to o0.
    Q0.c_2 empty = Q0.j_2.a;
    h1.o_2 modifier = h1.o_2.a;
    kb.z_2 unit = kb.z_2.a;
    Object captured = this.captured;
    List itemList = this.items;
    switch (selected) {
      case 0:
        {
          j0.c_2 itemScope = (j0.c_2)scope;
          int index = ((Number)indexArg).intValue();
          Q0.k composer = (Q0.k)composerArg;
          int changed = ((Number)changedArg).intValue();
          FollowViewModel viewModel = (FollowViewModel)captured;
          int dirty;
          // When bits 6 of changed are clear, dirty gets 4 or 2 from h(itemScope). When bits 0x30
          // are clear, it gets 32 or 16 from f(index). Example: changed 0, h false and f true give
          // dirty 2 | 32 = 34.
          if ((changed & 6) == 0) {
            dirty = changed | (((Q0.H_2)composer).h(itemScope) ? 4 : 2);
          }
          else {
            dirty = changed;
          }
          if ((changed & 0x30) == 0) {
            dirty |= ((Q0.H_2)composer).f(index) ? 32 : 16;
          }
          // active is false only when dirty has bits 128, 16 and 2 set and bit 1 clear, because
          // 0x93 masks 128+16+2+1. Example: dirty 34 masks to 2, not 146, so active is true.
          boolean active = (dirty & 0x93) != 146;
          Q0.H_2 composerImpl = (Q0.H_2)composer;
          // When V returns false, only Y runs and the item at index is never read.
          if (!composerImpl.V(dirty & 1, active)) {
            composerImpl.Y();
          }
          else {
            kb.j_2 pair = (kb.j_2)itemList.get(index);
            composerImpl.e0(-1602487293);
            Follow follow = (Follow)pair.a;
            Profile profile = (Profile)pair.b;
            // r4_2.k runs before every row except the first, so index 0 only opens a group with a
            // different key.
            if (index != 0) {
              composerImpl.e0(-1575712786);
              r4_2.k(h0.b_2.z(modifier, 0f, 2, 1), 0f, 0L, composer, 6, 6);
            }
            else {
              composerImpl.e0(-1602395565);
            }
            // Each e0 is closed by one q(false). Either branch above calls e0 once, so this call
            // matches whichever ran, and the q(false) after followRow matches the e0 before the
            // branch.
            composerImpl.q(false);
            // Each reference is checked on its own, and the unfollow one is rebuilt only when
            // j(viewModel) is true or nothing is stored yet.
            boolean changedModel = composerImpl.j(viewModel);
            Object unfollowRef = composerImpl.S();
            if (changedModel || unfollowRef == empty) {
              // Binds viewModel's unfollow by name and JVM descriptor (two longs and a Function0,
              // returning void). The result is then used as a three-argument zb.f_2.
              unfollowRef = new BoundMethodReference(3, viewModel, FollowViewModel.class, "unfollow", "unfollow(JJLkotlin/jvm/functions/Function0;)V", 0, 0);
              composerImpl.o0(unfollowRef);
            }
            zb.f_2 unfollow = (zb.f_2)unfollowRef;
            boolean changedModel1 = composerImpl.j(viewModel);
            Object followRef = composerImpl.S();
            if (changedModel1 || followRef == empty) {
              followRef = new BoundMethodReference(3, viewModel, FollowViewModel.class, "follow", "follow(JJLkotlin/jvm/functions/Function0;)V", 0, 1);
              composerImpl.o0(followRef);
            }
            FollowViews.followRow(follow, profile, unfollow, (zb.f_2)followRef, null, composer, 0);
            composerImpl.q(false);
          }
          return unit;
        }
      case 1:
        {
          k0.h_2 itemScope = (k0.h_2)scope;
          int index = ((Number)indexArg).intValue();
          Q0.k composer = (Q0.k)composerArg;
          int changed = ((Number)changedArg).intValue();
          int dirty;
          if ((changed & 6) == 0) {
            dirty = changed | (((Q0.H_2)composer).h(itemScope) ? 4 : 2);
          }
          else {
            dirty = changed;
          }
          if ((changed & 0x30) == 0) {
            dirty |= ((Q0.H_2)composer).f(index) ? 32 : 16;
          }
          boolean active = (dirty & 0x93) != 146;
          Q0.H_2 composerImpl = (Q0.H_2)composer;
          if (!composerImpl.V(dirty & 1, active)) {
            composerImpl.Y();
          }
          else {
            cache.CachedItem item = (cache.CachedItem)itemList.get(index);
            composerImpl.e0(2022783359);
            // Items whose stored JSON cannot be decoded are skipped.
            Object decoded;
            try {
              // Any Throwable from decoding, including one from a malformed string, is caught
              // below instead of leaving this item.
              decoded = (cards.CardData)core.JsonConfig.json.a((jc.a_2)cards.CardData.Companion.serializer(), item.json);
            }
            catch (Throwable error) {
              decoded = F5.e_2.A(error);
            }
            // A result that is a kb.l_2 becomes null, so a card is drawn only when decoding gave
            // some other value. A null card leaves only the outer group open and closed.
            cards.CardData card = (cards.CardData)(decoded instanceof kb.l_2 ? null : decoded);
            if (card != null) {
              app.entity.Content cardContent = card.content;
              // The style is read from captured on each pass: ordinal 0 is compact, 1 list, 2 grid
              // and 3 full. Example: a style with ordinal 2 draws gridCard.
              int ordinal = ((feed.CardStyle)((Q0.a0_2)captured).getValue()).ordinal();
              if (ordinal == 0) {
                composerImpl.e0(65258814);
                feed.CardViews.compactCard(cardContent, composer, 0);
                composerImpl.q(false);
              }
              else if (ordinal == 1) {
                composerImpl.e0(65261698);
                feed.CardViews.listCard(cardContent, composer, 0);
                composerImpl.q(false);
              }
              else if (ordinal == 2) {
                composerImpl.e0(65264633);
                feed.CardViews.gridCard(cardContent, composer, 0);
                composerImpl.q(false);
              }
              else if (ordinal != 3) {
                composerImpl.e0(65257121);
                composerImpl.q(false);
                throw new B2.h_2();
              }
              else {
                composerImpl.e0(65267329);
                feed.CardViews.fullCard(cardContent, composer, 0);
                composerImpl.q(false);
              }
            }
            composerImpl.q(false);
          }
          return unit;
        }
      case 2:
        {
          j0.c_2 itemScope = (j0.c_2)scope;
          int index = ((Number)indexArg).intValue();
          Q0.k composer = (Q0.k)composerArg;
          int changed = ((Number)changedArg).intValue();
          r4.z_2 navigator = (r4.z_2)captured;
          int dirty;
          if ((changed & 6) == 0) {
            dirty = changed | (((Q0.H_2)composer).h(itemScope) ? 4 : 2);
          }
          else {
            dirty = changed;
          }
          if ((changed & 0x30) == 0) {
            dirty |= ((Q0.H_2)composer).f(index) ? 32 : 16;
          }
          boolean active = (dirty & 0x93) != 146;
          Q0.H_2 composerImpl = (Q0.H_2)composer;
          if (!composerImpl.V(dirty & 1, active)) {
            composerImpl.Y();
          }
          else {
            app.entity.Notification notification = (app.entity.Notification)itemList.get(index);
            composerImpl.e0(-219617757);
            // highlightAll is true only when the flag list is non-null and contains 0. A null or
            // empty list leaves highlighting to recency alone.
            List flags = Preferences.highlightFlags();
            boolean highlightAll = flags != null && flags.contains(Integer.valueOf(0));
            Zb.T_2 zone = time.TimeFormat.zone;
            // Notifications from the last 24 hours count as recent.
            boolean recent;
            // Example: a gap of exactly 86400 still counts as recent, while 86401 does not. A
            // createdAt later than the current value gives a negative gap, which also counts.
            if ((Jb.g.a.g().a - notification.createdAt) <= 86400L) {
              recent = true;
            }
            else {
              recent = false;
            }
            // Recent items are always highlighted, and highlightAll adds the older ones. recent is
            // also passed to the row separately.
            boolean highlighted = highlightAll || recent;
            // The non-short-circuit | makes both j(navigator) and h(notification) run every time,
            // and either one reporting a change rebuilds the action.
            boolean changedFirst = composerImpl.j(navigator) | composerImpl.h(notification);
            Object firstAction = composerImpl.S();
            if (changedFirst || firstAction == empty) {
              firstAction = new notifications.NotificationAction(navigator, notification, 0);
              composerImpl.o0(firstAction);
            }
            zb.a_2 onFirst = (zb.a_2)firstAction;
            boolean changedSecond = composerImpl.j(navigator) | composerImpl.h(notification);
            Object secondAction = composerImpl.S();
            if (changedSecond || secondAction == empty) {
              // This uses the same constructor with 1 instead of 0, and the two objects are passed
              // as the row's two separate callbacks.
              secondAction = new notifications.NotificationAction(navigator, notification, 1);
              composerImpl.o0(secondAction);
            }
            notifications.NotificationViews.notificationRow(notification, highlighted, recent, onFirst, (zb.a_2)secondAction, composer, 0);
            composerImpl.q(false);
          }
          return unit;
        }
      case 3:
        {
          j0.c_2 itemScope = (j0.c_2)scope;
          int index = ((Number)indexArg).intValue();
          Q0.k composer = (Q0.k)composerArg;
          int changed = ((Number)changedArg).intValue();
          debug.DebugViewModel viewModel = (debug.DebugViewModel)captured;
          int dirty;
          if ((changed & 6) == 0) {
            dirty = changed | (((Q0.H_2)composer).h(itemScope) ? 4 : 2);
          }
          else {
            dirty = changed;
          }
          if ((changed & 0x30) == 0) {
            dirty |= ((Q0.H_2)composer).f(index) ? 32 : 16;
          }
          boolean active = (dirty & 0x93) != 146;
          Q0.H_2 composerImpl = (Q0.H_2)composer;
          if (!composerImpl.V(dirty & 1, active)) {
            composerImpl.Y();
          }
          else {
            kb.j_2 pair = (kb.j_2)itemList.get(index);
            composerImpl.e0(634573697);
            int hashId = ((Number)pair.a).intValue();
            List records = (List)pair.b;
            model.HashRecord first = (model.HashRecord)lb.l_2.u0(records);
            // When u0 returns null, the row, records and input are all skipped, and only the
            // closing q(false) runs.
            if (first != null) {
              h1.i_2 alignment = h1.c_2.B;
              h0.B0_2 rowPolicy = h0.A0_2.a(h0.k.a, alignment, composer, 48);
              int hashCode = Long.hashCode(composerImpl.T);
              Q0.o0_2 locals = composerImpl.m();
              h1.r_2 nodeModifier = h1.a_2.c(composer, modifier);
              J1.h_2.V.getClass();
              J1.f_2 factory = J1.g.b;
              // This h0 opens the row that holds the label and button, and the q(true) after the
              // button closes it. Either l(factory) or r0 runs depending on S, and then rowPolicy,
              // locals, hashCode, J1.g.h and nodeModifier are passed in that order.
              composerImpl.h0();
              if (composerImpl.S) {
                composerImpl.l(factory);
              }
              else {
                composerImpl.r0();
              }
              Q0.q_2.J(composer, rowPolicy, J1.g.f);
              Q0.q_2.J(composer, locals, J1.g.e);
              Q0.q_2.J(composer, hashCode, J1.g.g);
              Q0.q_2.F(composer, J1.g.h);
              Q0.q_2.J(composer, nodeModifier, J1.g.d);
              // Example: hash id 42 is shown as "hashId:42".
              E6.b("hashId:" + hashId, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
              // f(hashId) checks the int directly, so a new id rebuilds HashAction even when
              // viewModel is unchanged.
              boolean changedAction = composerImpl.j(viewModel) | composerImpl.f(hashId);
              Object action = composerImpl.S();
              if (changedAction || action == empty) {
                action = new hashes.HashAction(viewModel, hashId);
                composerImpl.o0(action);
              }
              r4_2.y((zb.a_2)action, null, false, null, null, null, debug.DebugContent.buttonContent, composer, 805306368, 510);
              composerImpl.q(true);
              composerImpl.e0(-1226444818);
              // Only the first ten records are shown.
              for (model.HashRecord record : (List<model.HashRecord>)lb.l_2.K0(10, records)) {
                // c0 is keyed by the record itself and closed by the q(false) at the end of the
                // loop, one pair per record.
                composerImpl.c0(-1226443170, record);
                String formatted = time.TimeFormat.format(record.time);
                Q0.a1_2 typography = c7_2.a;
                E6.b(formatted, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, ((b7_2)((Q0.H_2)composer).a(typography)).l, composer, 0, 0, 131070);
                // Example: id 7 and userId 3 give "id:7, userId:3".
                E6.b("id:" + record.id + ", userId:" + record.userId, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                composerImpl.q(false);
              }
              composerImpl.q(false);
              // There are no inputs and no change check, so InitialText.INSTANCE is stored only
              // the first time S() returns the empty marker.
              Object[] inputs = new Object[0];
              Object init = composerImpl.S();
              if (init == empty) {
                init = debug.InitialText.INSTANCE;
                composerImpl.o0(init);
              }
              Q0.a0_2 state = (Q0.a0_2)d1.j_2.f(inputs, (zb.a_2)init, composer, 48);
              // RecordContent gets variant 11, the first record and the state returned just above.
              E0.B0_2.d(null, a1.i_2.d(244658211, new RecordContent(11, first, state), composer), composer, 48, 1);
              common.CommonViews.spacerSmall(composer, 0);
              r4_2.k(null, 0f, 0L, composer, 0, 7);
              common.CommonViews.spacerLarge(composer, 0);
            }
            composerImpl.q(false);
          }
          return unit;
        }
      case 4:
        {
          j0.c_2 itemScope = (j0.c_2)scope;
          int index = ((Number)indexArg).intValue();
          Q0.k composer = (Q0.k)composerArg;
          int changed = ((Number)changedArg).intValue();
          payouts.PayoutViewModel viewModel = (payouts.PayoutViewModel)captured;
          int dirty;
          if ((changed & 6) == 0) {
            dirty = changed | (((Q0.H_2)composer).h(itemScope) ? 4 : 2);
          }
          else {
            dirty = changed;
          }
          if ((changed & 0x30) == 0) {
            dirty |= ((Q0.H_2)composer).f(index) ? 32 : 16;
          }
          boolean active = (dirty & 0x93) != 146;
          int skipFlag = dirty & 1;
          Q0.H_2 composerImpl = (Q0.H_2)composer;
          J1.D0_2 applier = composerImpl.a;
          if (!composerImpl.V(skipFlag, active)) {
            composerImpl.Y();
          }
          else {
            payoutdata.PayoutItem entry = (payoutdata.PayoutItem)itemList.get(index);
            composerImpl.e0(528425212);
            Profile profile = entry.profile;
            model.Payout payout = entry.payout;
            Recipient recipient = entry.recipient;
            // The outer column is tagged "PayoutItem", and the sandbox button gets its own tag
            // later.
            h1.r_2 taggedModifier = K1.L_2.v(modifier, "PayoutItem");
            h0.g vertical = h0.k.c;
            h1.h_2 start = h1.c_2.F;
            h0.x_2 columnPolicy = h0.w_2.a(vertical, start, composer, 0);
            int hashCode = Long.hashCode(composerImpl.T);
            Q0.o0_2 locals = composerImpl.m();
            h1.r_2 nodeModifier = h1.a_2.c(composer, taggedModifier);
            J1.h_2.V.getClass();
            J1.f_2 factory = J1.g.b;
            // Four levels open in turn: the tagged column, a row, a column and a row. Each h0() is
            // matched later by a q(true), innermost first: the row after the state check, the
            // column after the spacer, the row after the buttons column, and the outer column
            // after the details section. Adding or removing a level needs its matching q(true).
            composerImpl.h0();
            if (composerImpl.S) {
              composerImpl.l(factory);
            }
            else {
              composerImpl.r0();
            }
            J1.e_2 setPolicy = J1.g.f;
            Q0.q_2.J(composer, columnPolicy, setPolicy);
            J1.e_2 setLocals = J1.g.e;
            Q0.q_2.J(composer, locals, setLocals);
            Integer hashKey = hashCode;
            J1.e_2 setHash = J1.g.g;
            Q0.q_2.J(composer, hashKey, setHash);
            J1.d_2 setDefaults = J1.g.h;
            Q0.q_2.F(composer, setDefaults);
            J1.e_2 setModifier = J1.g.d;
            Q0.q_2.J(composer, nodeModifier, setModifier);
            h1.i_2 centerVertically = h1.c_2.B;
            h0.f_2 horizontal = h0.k.a;
            h0.B0_2 rowPolicy = h0.A0_2.a(horizontal, centerVertically, composer, 48);
            int hashCode1 = Long.hashCode(composerImpl.T);
            Q0.o0_2 locals1 = composerImpl.m();
            h1.r_2 nodeModifier1 = h1.a_2.c(composer, modifier);
            composerImpl.h0();
            if (composerImpl.S) {
              composerImpl.l(factory);
            }
            else {
              composerImpl.r0();
            }
            Q0.q_2.J(composer, rowPolicy, setPolicy);
            Q0.q_2.J(composer, locals1, setLocals);
            // Receives the hash key, setHash and setDefaults, which the outer column passes
            // through separate J and F calls.
            o3.n_2.f(hashCode1, composer, setHash, composer, setDefaults);
            Q0.q_2.J(composer, nodeModifier1, setModifier);
            h0.x_2 columnPolicy1 = h0.w_2.a(vertical, start, composer, 0);
            int hashCode2 = Long.hashCode(composerImpl.T);
            Q0.o0_2 locals2 = composerImpl.m();
            h1.r_2 nodeModifier2 = h1.a_2.c(composer, modifier);
            composerImpl.h0();
            if (composerImpl.S) {
              composerImpl.l(factory);
            }
            else {
              composerImpl.r0();
            }
            Q0.q_2.J(composer, columnPolicy1, setPolicy);
            Q0.q_2.J(composer, locals2, setLocals);
            o3.n_2.f(hashCode2, composer, setHash, composer, setDefaults);
            Q0.q_2.J(composer, nodeModifier2, setModifier);
            h0.B0_2 rowPolicy1 = h0.A0_2.a(horizontal, centerVertically, composer, 48);
            int hashCode3 = Long.hashCode(composerImpl.T);
            Q0.o0_2 locals3 = composerImpl.m();
            h1.r_2 nodeModifier3 = h1.a_2.c(composer, modifier);
            composerImpl.h0();
            if (composerImpl.S) {
              composerImpl.l(factory);
            }
            else {
              composerImpl.r0();
            }
            Q0.q_2.J(composer, rowPolicy1, setPolicy);
            Q0.q_2.J(composer, locals3, setLocals);
            o3.n_2.f(hashCode3, composer, setHash, composer, setDefaults);
            Q0.q_2.J(composer, nodeModifier3, setModifier);
            avatars.Avatars.avatar(profile, false, composer, 0);
            common.CommonViews.spacerHorizontal(composer, 0);
            payouts.PayoutContent.header(payout, composer, 0);
            int state = payout.state;
            U5.b_2 accent = W8.a_2.c;
            // M0.C_2.a is called only for state -1. Each branch opens e0 with its own key, and the
            // q(false) below closes either one. The same test later controls the note field.
            if (state == -1) {
              composerImpl.e0(1640010272);
              M0.C_2.a(null, 0L, 0L, null, composer, 0, 15);
            }
            else {
              composerImpl.e0(-699282391);
            }
            composerImpl.q(false);
            composerImpl.q(true);
            // Blank payout fields fall back to the recipient's own values.
            String name = payout.recipientName;
            // Example: when S0 is true for recipientName, name becomes recipient.name; otherwise
            // the payout's own name is kept.
            if (Ib.p_2.S0(name)) {
              name = null;
            }
            if (name == null) {
              name = recipient.name;
            }
            String detail = payout.recipientDetail;
            if (Ib.p_2.S0(detail)) {
              detail = null;
            }
            // The detail falls back inline: recipient.detail is used when S0 cleared the payout's
            // detail or when it was null.
            recipients.RecipientViews.recipientInfo(Recipient.withNameAndDetail(recipient, name, detail == null ? recipient.detail : detail), composer, 0);
            common.CommonViews.spacerSmall(composer, 0);
            composerImpl.q(true);
            if (!(1.0f > 0.0)) {
              i0.a_2.a("invalid weight; must be greater than zero");
            }
            h0.b_2.g(composer, new h0.j0_2(1.0f, true));
            h0.x_2 columnPolicy2 = h0.w_2.a(vertical, h1.c_2.G, composer, 48);
            int hashCode4 = Long.hashCode(composerImpl.T);
            Q0.o0_2 locals4 = composerImpl.m();
            h1.r_2 nodeModifier4 = h1.a_2.c(composer, modifier);
            composerImpl.h0();
            if (composerImpl.S) {
              composerImpl.l(factory);
            }
            else {
              composerImpl.r0();
            }
            Q0.q_2.J(composer, columnPolicy2, setPolicy);
            Q0.q_2.J(composer, locals4, setLocals);
            o3.n_2.f(hashCode4, composer, setHash, composer, setDefaults);
            Q0.q_2.J(composer, nodeModifier4, setModifier);
            // The pay action uses PayoutAction number 0 and the sandbox action uses 1. Both are
            // rebuilt when viewModel or payout is reported changed, and both checks always run
            // because of the |.
            boolean changedPay = composerImpl.j(viewModel) | composerImpl.h(payout);
            Object payAction = composerImpl.S();
            if (changedPay || payAction == empty) {
              payAction = new payouts.PayoutAction(viewModel, payout, 0);
              composerImpl.o0(payAction);
            }
            buttons.Buttons.primaryButton((zb.a_2)payAction, null, false, null, null, null, null, payouts.PayoutContent.payButtonContent, composer, 805306368, 510);
            boolean changedSandbox = composerImpl.j(viewModel) | composerImpl.h(payout);
            Object sandboxAction = composerImpl.S();
            if (changedSandbox || sandboxAction == empty) {
              sandboxAction = new payouts.PayoutAction(viewModel, payout, 1);
              composerImpl.o0(sandboxAction);
            }
            buttons.Buttons.primaryButton((zb.a_2)sandboxAction, K1.L_2.v(modifier, "PayoutSingleSandboxButton"), false, null, null, null, null, payouts.PayoutContent.sandboxButtonContent, composer, 805306416, 508);
            composerImpl.q(true);
            composerImpl.q(true);
            // The details section gets S1_2 built with the payout. The two q(true) calls just
            // before closed the buttons column and the row, and the next call closes the outer
            // column.
            common.Sections.section(payouts.PayoutContent.detailsTitle, a1.i_2.d(261080440, new S1_2(3, payout), composer), composer, 54);
            composerImpl.q(true);
            // The note field appears only when state is -1 and payout.note is non-null. In every
            // other path, an e0 with its own key is opened and closed.
            if (state == -1) {
              composerImpl.e0(571355174);
              String note = payout.note;
              if (note == null) {
                composerImpl.e0(532141211);
                composerImpl.q(false);
              }
              else {
                composerImpl.e0(532141212);
                common.CommonViews.infoText(note, null, true, false, 0, 0L, null, composer, 384, 122);
                Object[] inputs = new Object[0];
                Object init = composerImpl.S();
                if (init == empty) {
                  init = payouts.InitialInput.INSTANCE;
                  composerImpl.o0(init);
                }
                // The init object is stored only once. This state's String value is passed to the
                // field as its current text.
                Q0.a0_2 textState = (Q0.a0_2)d1.j_2.f(inputs, (zb.a_2)init, composer, 48);
                String value = (String)textState.getValue();
                boolean changedState = composerImpl.h(textState);
                Object onValueChange = composerImpl.S();
                // StateUpdater(textState, 2) is rebuilt only when h(textState) is true and is
                // passed as the field's change callback.
                if (changedState || onValueChange == empty) {
                  onValueChange = new input.StateUpdater(textState, 2);
                  composerImpl.o0(onValueChange);
                }
                // The F2_2 content gets viewModel, payout and the same textState, so it works on
                // the text the field shows.
                z6_2.a(value, (zb.c_2)onValueChange, null, false, false, null, null, null, null, a1.i_2.d(-1875191799, new F2_2(viewModel, payout, textState, 6), composer), null, false, null, null, null, false, 0, 0, null, null, composer, 805306368, 0, 0, 8388092);
                composerImpl.q(false);
              }
              composerImpl.q(false);
            }
            else {
              composerImpl.e0(533140373);
              composerImpl.q(false);
            }
            common.CommonViews.spacerLarge(composer, 0);
            composerImpl.q(false);
          }
          return unit;
        }
      default:
        {
          k0.h_2 itemScope = (k0.h_2)scope;
          int index = ((Number)indexArg).intValue();
          Q0.k composer = (Q0.k)composerArg;
          int changed = ((Number)changedArg).intValue();
          int dirty;
          if ((changed & 6) == 0) {
            dirty = changed | (((Q0.H_2)composer).h(itemScope) ? 4 : 2);
          }
          else {
            dirty = changed;
          }
          if ((changed & 0x30) == 0) {
            dirty |= ((Q0.H_2)composer).f(index) ? 32 : 16;
          }
          boolean active = (dirty & 0x93) != 146;
          int skipFlag = dirty & 1;
          Q0.H_2 composerImpl = (Q0.H_2)composer;
          if (!composerImpl.V(skipFlag, active)) {
            composerImpl.Y();
          }
          else {
            String imageKey = (String)itemList.get(index);
            composerImpl.e0(-502765812);
            // Each image is sized with h0.F0_2.n(modifier, 100) and uses the report key from
            // captured, the ContentReport type and the item's key string.
            common.RemoteImages.image(h0.F0_2.n(modifier, 100), ((ReportDetails)captured).key, images.ImageType.ContentReport, imageKey, null, null, null, null, null, null, null, null, H1.j_2.b, 0f, 0, composer, 390, 3072, 122864);
            composerImpl.q(false);
          }
          return unit;
        }
    }
  }
}
