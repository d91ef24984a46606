/*
 * Keeps the state of a suspended AccountLoader.executeRequest call: invokeSuspend stores the
 * resumed value, flags label and re-enters executeRequest with this object.
 */
package account;

import app.content2.ErrorCode;
import app.model.ApiResult;
import network.HttpResponse;
import qb.c_2;

public final class ExecuteRequestContinuation extends c_2 {
	public int label;
	public ApiResult apiResult;
	public ErrorCode firstError;
	public ErrorCode secondError;
	public HttpResponse response;
	public long longValue;
	public int count;
	public int index;
	public Object result;
	public final AccountLoader loader;

	public ExecuteRequestContinuation(AccountLoader loader, c_2 completion) {
		super(completion);
		this.loader = loader;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// sign bit tells the suspend method that it is being resumed
		this.label |= 0x80000000;
		// The other arguments are null and 0L, so this object is the only input that carries
		// anything from the earlier run.
		return this.loader.executeRequest(null, null, null, 0L, this);
	}
}
