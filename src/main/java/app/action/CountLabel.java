/*
 * Composable lambda that shows count as decimal text, so 42L becomes "42", through E6.b with a
 * fixed modifier and p1.u_2.h.
 */
package app.action;

import M0.E6;

import Q0.Composer;
import Q0.ComposerImpl;

import kb.Unit;

import zb.Function2;

public final class CountLabel implements Function2 {

	public final long count;


	public CountLabel (long count) {

		this.count = count;
	}


	@Override
	public final Object invoke (Object o, Object o2) {

		Composer composer = (Composer) o;
		int $dirty = ((Number) o2).intValue();
		// A value of 2 in the low two bits of o2 makes the second V argument false. When V returns
		// false, the text is skipped with skipToGroupEnd.
		boolean $dirty2 = ($dirty & 3) != 2;
		int $changed$iv = $dirty & 1;


		ComposerImpl restartGroup = (ComposerImpl) composer;
		if (restartGroup.V ($changed$iv, $dirty2)) {

			String validateHtmlString = String.valueOf (count);
			E6.b (validateHtmlString
				             , m1.g.a (h1.o_2.a, 0.5f), p1.u_2.h, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
				             null, composer, 432, 0, 262136
			);


		} else {
			restartGroup.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}
}
