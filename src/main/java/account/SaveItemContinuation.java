/*
 * Keeps the state of a suspended AccountLoader.saveItem call: invokeSuspend stores the resumed
 * value in result, flags label and calls saveItem again with this object.
 */
package account;

import app.content2.ErrorCode;
import app.model.ApiResult;
import network.HttpResponse;
import qb.c_2;

public final class SaveItemContinuation extends c_2 {
	public ApiResult apiResult;
	public ErrorCode firstError;
	public ErrorCode secondError;
	public HttpResponse response;
	public int count;
	public int index;
	public Object result;
	public int label;
	public final AccountLoader loader;

	public SaveItemContinuation(AccountLoader loader, c_2 completion) {
		super(completion);
		this.loader = loader;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// sign bit tells the suspend method that it is being resumed
		this.label |= 0x80000000;
		// The first argument is null, so only this object carries state into the resumed call.
		return this.loader.saveItem(null, this);
	}
}
