/*
 * Keeps the state of a suspended AccountLoader.loadById call: invokeSuspend stores the resumed
 * value, flags label and re-enters loadById with this object.
 */
package account;

import app.content2.ErrorCode;
import app.model.ApiResult;
import network.HttpResponse;
import qb.c_2;

public final class LoadByIdContinuation extends c_2 {
	public int label;
	/**
	 * Holds a long across the suspension, because loadById is re-entered with 0L rather than its
	 * original argument.
	 */
	public long id;
	public int count;
	public int index;
	public ApiResult apiResult;
	public ErrorCode firstError;
	public ErrorCode secondError;
	public HttpResponse response;
	public Object result;
	public final AccountLoader loader;

	public LoadByIdContinuation(AccountLoader loader, c_2 completion) {
		super(completion);
		this.loader = loader;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// sign bit tells the suspend method that it is being resumed
		this.label |= 0x80000000;
		return this.loader.loadById(0L, this);
	}
}
