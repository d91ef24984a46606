/*
 * Keeps detail state for one userId, starting from Constants(null) behind a Pb.s0_2 wrapper, and
 * starts VerifyCodeContinuation on construction.
 */
package app.action;

import app.config.MainViewModel;

import Pb.K0_2;

public final class DetailViewModel extends MainViewModel {

	public final K0_2 detailState;

	public final Pb.s0_2 detailFlow;
	public final long userId;


		public DetailViewModel (long i) {

			// Assigned before the launch, so the started block can read it.
			this.userId = i;
			this.detailState = Pb.z_2.c (new Constants (null));
			this.detailFlow = new Pb.s0_2 (this.detailState);

			Mb.E_2.A (androidx.lifecycle.X_2.h (this)
				                          , null, null, new VerifyCodeContinuation (this, null
			)
				                          , 3
			);
		}
}
