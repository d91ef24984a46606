/*
 * Invokes a captured Function0 and shapes its result by kind. Most kinds drop the result and
 * return Unit, kinds 4 to 6 return true, and kinds 7 and 8 return it as a float held within 0 to
 * 1. Kinds 22 to 27 hand the action to a Coil network fetcher helper and return that helper's
 * result.
 */
package app.action;

import coil3.network.ktor3.KtorNetworkFetcher;
import coil3.network.okhttp.OkHttpNetworkFetcher;

import kb.Unit;

import zb.Function0;

public final class ThunkAction implements Function0 {

	public final int kind;
	public final Function0 action;


	public ThunkAction (int i, Function0 action) {

		this.kind = i;
		this.action = action;
	}


	@Override
	public final Object invoke () {



		// Only kind 9 accepts a null action; each other kind that calls action.invoke() directly
		// throws a NullPointerException when it is null.
		switch (kind) {

			case 0: {
				action.invoke();
				return Unit.INSTANCE;
			}

			case 1: {

				action.invoke();
				return Unit.INSTANCE;
			}

			case 2: {

				action.invoke();
				return Unit.INSTANCE;
			}

			case 3: {

				action.invoke();
				return Unit.INSTANCE;
			}

			case 4: {

				action.invoke();
				// Returns a boxed true, whatever the action returned.
				return true;
			}

			case 5: {

				action.invoke();
				return true;
			}

			case 6: {

				action.invoke();
				return true;
			}

			case 7: {

				// clamp to [0, 1]
				float fMax = ((Number) action.invoke()).floatValue();
				if (fMax < 0.0f) {
					fMax = 0.0f;
				}
				return fMax > 1.0f ? 1.0f : fMax;
			}

			case 8: {

				// The result must be a Number or the cast throws. For example, 1.7 gives 1.0, -0.2
				// gives 0.0 and 0.4 passes through; NaN fails both tests and is returned
				// unchanged.
				float fMax = ((Number) action.invoke()).floatValue();
				if (fMax < 0.0f) {
					fMax = 0.0f;
				}
				return fMax > 1.0f ? 1.0f : fMax;
			}

			case 9: {

				Function0 function0 = this.action;
				if (function0 != null) {
					function0.invoke();
				}
				return Unit.INSTANCE;
			}

			case 10: {

				action.invoke();
				return Unit.INSTANCE;
			}

			case 11: {

				action.invoke();
				return Unit.INSTANCE;
			}

			case 12: {

				action.invoke();
				return Unit.INSTANCE;
			}

			case 13: {

				action.invoke();
				return Unit.INSTANCE;
			}

			case 14: {

				action.invoke();
				return Unit.INSTANCE;
			}

			case 15: {

				action.invoke();
				return Unit.INSTANCE;
			}

			case 16: {

				action.invoke();
				return Unit.INSTANCE;
			}

			case 17: {

				action.invoke();
				return Unit.INSTANCE;
			}

			case 18: {

				action.invoke();
				return Unit.INSTANCE;
			}

			case 19: {

				action.invoke();
				return Unit.INSTANCE;
			}

			case 20: {

				action.invoke();
				return Unit.INSTANCE;
			}

			case 21: {

				action.invoke();
				return Unit.INSTANCE;
			}

			case 22: {

				// The action is not invoked here; KtorNetworkFetcher.h receives it, and its result
				// is returned as is.
				return KtorNetworkFetcher.h (action);
			}

			case 23: {

				return KtorNetworkFetcher.k (action);
			}

			case 24: {

				return KtorNetworkFetcher.e (action);
			}

			case 25: {

				return OkHttpNetworkFetcher.c (action);
			}

			case 26: {

				return OkHttpNetworkFetcher.b (action);
			}

			case 27: {

				return OkHttpNetworkFetcher.e (action);
			}

			case 28: {

				action.invoke();
				return Unit.INSTANCE;
			}
			// Covers 29 and any other unlisted kind.
			default: {
				action.invoke();
				return Unit.INSTANCE;
			}
		}
	}
}
