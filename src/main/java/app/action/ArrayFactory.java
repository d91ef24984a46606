/*
 * Allocates a new array whose length equals sources.length and picks its element type by kind.
 * Kinds 1 and 2 give Message2[]; 0, 3 and every other value give Object[].
 */
package app.action;

import app.entity.Message2;

import zb.Function0;

public final class ArrayFactory implements Function0 {

	public final Pb.h_2[] sources;
	public final int kind;


	public ArrayFactory (Pb.h_2[] sources, int i) {

		this.kind = i;
		this.sources = sources;
	}


	@Override
	public final Object invoke () {

		switch (kind) {

			case 0: {

				return new Object[sources.length];
			}

			case 1: {

				return new Message2[sources.length];
			}

			case 2: {

				return new Message2[sources.length];
			}

			case 3: {


				return new Object[sources.length];
			}
			default: {


				return new Object[sources.length];
			}
		}
	}
}
