/*
 * One dispose handler serves seven kinds of cleanup, chosen by kind, and each branch casts the
 * three untyped fields differently. Kinds 0 and 1 pass a LifecyclePauseObserver to the lifecycle
 * owner's h().b and then pause the player. Kind 2 runs a callback before making the same call with
 * an L4.a_2 observer. Kind 4 collects the ids of unread messages sent by others and hands them to
 * a MarkReadCoroutine. Kind 5 saves or drops a registry's map entry, while kinds 3 and the default
 * remove an entry from a holder.
 */
package app.publish;

import Mb.CoroutineScope;
import Q0.DisposableEffectResult;
import Q0.MutableState;
import app.chat.MessageStatus;
import app.config.PlayerViewModel;
import app.entity.Message2;
import app.entity.UserEntity;
import app.inbox.MarkReadCoroutine;
import java.util.ArrayList;
import java.util.Map;

public final class DisposableEffectHandle implements DisposableEffectResult {
    /**
     * Every caller must match kind to the types stored in owner, listener and resource, or dispose
     * fails with ClassCastException.
     */
    public final int kind;
    public final Object owner;
    public final Object listener;
    public final Object resource;

    public DisposableEffectHandle(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.owner = obj;
        this.listener = obj2;
        this.resource = obj3;
    }

    /**
     * Sets kind 2. Unlike the general constructor, the first argument here goes into listener and
     * the second into owner.
     */
    public DisposableEffectHandle(zb.Function0 function0, androidx.lifecycle.x_2 lifecycleOwner, L4.a_2 observer) {
        this.kind = 2;
        this.listener = function0;
        this.owner = lifecycleOwner;
        this.resource = observer;
    }

    @Override
    public final void dispose() {
        int i = this.kind;
        Object obj = this.owner;
        Object obj2 = this.listener;
        switch (i) {
            case 0:
                ((androidx.lifecycle.x_2) obj).h().b((LifecyclePauseObserver) obj2);
                ((PlayerViewModel) this.resource).pause();
                return;
            case 1:
                ((androidx.lifecycle.x_2) obj).h().b((LifecyclePauseObserver) obj2);
                ((PlayerViewModel) this.resource).pause();
                return;
            // The callback runs first, before the observer is passed to b.
            case 2:
                ((zb.Function0) obj2).invoke();
                ((androidx.lifecycle.x_2) obj).h().b((L4.a_2) this.resource);
                return;
            // owner is the entries holder and listener is the key. The same key is removed from
            // entries and passed to the d.k call on resource.
            case 3:
                f1.o_2 entries = (f1.o_2) obj;
                entries.remove(obj2);
                ((W.t_2) this.resource).d.k(obj2);
                return;
            case 4:
                ArrayList arrayList = new ArrayList();
                Iterable<Message2> iterable = (Iterable) ((MutableState) obj2).getValue();
                UserEntity userEntity = (UserEntity) this.resource;
                for (Message2 message2 : iterable) {
                    // A message counts only when it is UNREAD and its senderId differs from
                    // userEntity.id. For example, such a message with id 7 adds 7, but with id 0
                    // or a negative id it is skipped.
                    Message2 message22 = message2.status == MessageStatus.UNREAD && message2.senderId != userEntity.id ? message2 : null;
                    Long l = null;
                    if (!(message22 == null || message22.id <= 0)) {
                        l = Long.valueOf(message22.id);
                    }
                    if (l != null) {
                        arrayList.add(l);
                    }
                }
                // When no ids qualify, no coroutine is created and dispose simply returns.
                if (!arrayList.isEmpty()) {
                    Mb.E_2.A((CoroutineScope) obj, null, null, new MarkReadCoroutine(arrayList, null), 3);
                    return;
                }
                return;
            case 5:
                d1.c_2 stateHolder = (d1.c_2) obj;
                U.N_2 registries = stateHolder.b;
                Object k = registries.k(obj2);
                d1.h_2 registry = (d1.h_2) this.resource;
                // The map changes only while the value returned for the key is this exact
                // registry, compared by identity. If a different registry is stored under the key,
                // the map is left alone.
                if (k == registry) {
                    Map map = stateHolder.a;
                    Map c = registry.c();
                    // An empty result removes the key instead of storing an empty map, so a later
                    // lookup finds no entry at all.
                    if (c.isEmpty()) {
                        map.remove(obj2);
                    } else {
                        map.put(obj2, c);
                    }
                    return;
                }
                return;
            default:
                // Default branch: the entry is passed to the navigator's b().c call and is then
                // removed from the holder in resource.
                app.nav.J_2 navigator = (s4.n_2) obj;
                r4.i_2 entry = (r4.i_2) obj2;
                navigator.b().c(entry);
                ((f1.o_2) this.resource).remove(entry);
                return;
        }
    }
}
