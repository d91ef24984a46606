/*
 * Zero-argument callback that resets the register view model and restarts its countdown with the
 * captured time and callback. Kind 0 and every other kind run the same two steps.
 */
package app.action;

import zb.Function0;
import zb.Function1;

import kb.Unit;

public final class RetryAction implements Function0 {

	public final long time;
	public final int kind;

	public final Function1 callback;
	public final RegisterViewModel viewModel;


	public RetryAction (RegisterViewModel viewModel, long time, Function1 callback, int i) {

		this.kind = i;
		this.viewModel = viewModel;
		this.time = time;
		this.callback = callback;
	}


	@Override
	public final Object invoke () {

		switch (kind) {

			case 0: {

				RegisterViewModel registerViewModel = viewModel;
				// For every kind, clearState runs before startCountdown.
				registerViewModel.clearState();
				registerViewModel.startCountdown (time, callback);
				return Unit.INSTANCE;
			}

			default: {

				RegisterViewModel registerViewModel = viewModel;
				registerViewModel.clearState();
				registerViewModel.startCountdown (time, callback);
				return Unit.INSTANCE;
			}
		}
	}
}
