/*
 * Holds a RegisterViewState plus separate sentVerifyCode and verifiedPhoneNum flags, all starting
 * false. It starts Point2 on construction and launches a SessionLoadCoroutine for each request.
 */
package app.action;

import Pb.K0_2;

import app.entity.UserCredential;
import app.entity.UserEntity;
import app.lambda.CompletionLambda;

public final class RegisterViewModel extends VerifyCodeViewModel {

	public final K0_2 sentVerifyCode;

	public final Pb.s0_2 uiStateFlow;
	public final Wb.i_2 queue;

	public final K0_2 uiState;
	public final K0_2 verifiedPhoneNum;


		public RegisterViewModel() {

			// uiState is created before uiStateFlow wraps it. The two Boolean flags are separate
			// state holders and are not read from RegisterViewState.
			this.uiState = Pb.z_2.c (new RegisterViewState (false, false
			));
			this.uiStateFlow = new Pb.s0_2 (this.uiState);
			this.sentVerifyCode = Pb.z_2.c (Boolean.valueOf (false));
			this.verifiedPhoneNum = Pb.z_2.c (Boolean.valueOf (false));

			Mb.E_2.A (androidx.lifecycle.X_2.h (this)
				                          , null, null, new Point2 (this, null)
				                          , 3
			);



			int initValue = Wb.j_2.a;
			Wb.i_2 executeNext = new Wb.i_2 (10);
			queue = executeNext;
		}


	/**
	 * Each call launches a new SessionLoadCoroutine carrying a Bitmap2 built from params with kind
	 * 1. It then attaches a CompletionLambda of kind 16, holding this view model, through b0 on
	 * the handle the launch returns.
	 */
	public static void submitRequest (RegisterViewModel viewModel, UserEntity user, UserCredential onStateChange, String params) {

		Bitmap2 tag = new Bitmap2 (params, 1);

		Mb.E_2.A (androidx.lifecycle.X_2.h (viewModel)
			                          , null, null, new SessionLoadCoroutine (viewModel, user
		                          , onStateChange, params, tag,
		                          null
		)
			                          , 3
		)
				.b0 (new CompletionLambda (16, viewModel));
	}
}
