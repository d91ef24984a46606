/*
 * Pointer input handler that passes a PointerAction built from the same n1.l_2 to u2_2.e inside
 * the given input scope. Kinds 0 and 1 map to PointerAction kinds 0 and 1. Every other value maps
 * to kind 2.
 */
package app.action;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.compose.dispatch.u2_2;

import kb.Unit;

import app.ui6.Continuation;

import pb.CoroutineSingletons;

public final class PointerHandler implements PointerInputEventHandler {

	public final int kind;
	public final n1.l_2 handler;


	public PointerHandler (n1.l_2 event, int i) {

		this.kind = i;
		this.handler = event;
	}


	@Override
	public final Object invoke (D1.B_2 pointerInputScope, Continuation continuation) {



		switch (kind) {

			case 0: {

				Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

				Object it = u2_2.e (pointerInputScope, null, null, new PointerAction (handler, 0), continuation, 7);
				// When u2_2.e suspends, the COROUTINE_SUSPENDED marker must be returned unchanged
				// so the caller can resume later. Any other result is replaced by Unit.
				if (it == coroutine_suspended) {
					return it;
				}
				return Unit.INSTANCE;
			}

			case 1: {

				Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

				Object it = u2_2.e (pointerInputScope, null, null, new PointerAction (handler, 1), continuation, 7);
				if (it == coroutine_suspended) {
					return it;
				}
				return Unit.INSTANCE;
			}

			default: {

				Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

				Object it = u2_2.e (pointerInputScope, null, null, new PointerAction (handler, 2), continuation, 7);
				if (it == coroutine_suspended) {
					return it;
				}
				return Unit.INSTANCE;
			}
		}
	}
}
