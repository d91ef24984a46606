package account;

import qb.c_2;

/**
 * Holds only the result and label for AccountLoader.submit, which keeps no other state across
 * suspension.
 */
public final class SubmitContinuation extends c_2 {
	public Object result;
	public int label;
	public final AccountLoader loader;

	public SubmitContinuation(AccountLoader loader, c_2 completion) {
		super(completion);
		this.loader = loader;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// sign bit tells the suspend method that it is being resumed
		this.label |= 0x80000000;
		// The null argument is ignored on resume; state comes from this continuation.
		return this.loader.submit(null, this);
	}
}
