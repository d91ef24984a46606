/*
 * Callback whose invoke ignores its argument. For every kind it calls n1.l_2.a on target and
 * returns Unit, so kind does not change the outcome.
 */
package app.action;

import zb.Function1;

import kb.Unit;

public final class PointerAction implements Function1 {

	public final int kind;

	public final n1.l_2 target;


	public PointerAction (n1.l_2 it, int i) {

		this.kind = i;
		this.target = it;
	}


	@Override
	public final Object invoke (Object o) {

		switch (kind) {

			case 0: {

				n1.l_2.a (target);
				return Unit.INSTANCE;
			}

			case 1: {

				n1.l_2.a (target);
				return Unit.INSTANCE;
			}

			default: {

				n1.l_2.a (target);
				return Unit.INSTANCE;
			}
		}
	}
}
