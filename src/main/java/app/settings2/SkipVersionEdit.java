/*
 * Preferences edit that records the version to skip. It reads the current Version from
 * AppDispatchers.ioScope, passes its latest field through TimeUtils.normalize, and stores the
 * result as text under AppSettings.skipVersionKey. The value is written into the preferences
 * object that invoke passes to create, which keeps it in input for the body.
 */
package app.settings2;

import app.config.AppSettings;
import app.entity.Version;
import app.sync2.AppDispatchers;

import C4.TimeUtils;

import kb.Unit;

import app.ui6.Continuation;

import pb.CoroutineSingletons;

import qb.SuspendLambda;

import zb.Function2;

public final class SkipVersionEdit extends SuspendLambda implements Function2 {

    public Object input;

    public SkipVersionEdit(int i, Continuation continuation) {
        // The arity is passed in by the caller; create always uses 2.
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {

        SkipVersionEdit edit = new SkipVersionEdit(2, continuation);
        edit.input = obj;
        return edit;
    }

    @Override // zb.Function2
    public final Object invoke(Object obj, Object obj2) {
        SkipVersionEdit edit = (SkipVersionEdit) create((P2.b_2) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        edit.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object param) {
        P2.b_2 preferences = (P2.b_2) this.input;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        F5.e_2.W(param);
        P2.e_2 key = AppSettings.skipVersionKey;
        Version version = (Version) AppDispatchers.ioScope.getValue();
        // With no Version loaded, normalize receives null. If normalize then returns null,
        // String.valueOf stores the text null rather than leaving the key unset.
        preferences.d(key, String.valueOf(TimeUtils.normalize(version != null ? version.latest : null)));

        return Unit.INSTANCE;

    }
}
