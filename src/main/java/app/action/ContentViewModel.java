/*
 * Holds screen state that starts as Response(null), exposes it through a Pb.s0_2 wrapper and
 * starts ContentFetchBlock once on construction.
 */
package app.action;

import app.config.MainViewModel;

import Pb.K0_2;

public final class ContentViewModel extends MainViewModel {

	public final K0_2 state;

	public final Pb.s0_2 stateFlow;


		public ContentViewModel () {

			this.state = Pb.z_2.c (new Response (null));
			this.stateFlow = new Pb.s0_2 (this.state);

			// Launched last, after both fields are assigned.
			Mb.E_2.A (androidx.lifecycle.X_2.h (this)
				                          , null, null, new ContentFetchBlock (this, null)
				                          , 3
			);
		}
}
