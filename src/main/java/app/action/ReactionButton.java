/*
 * Composable lambdas keyed on a post's current reaction byte. Kinds 0 and 1 delegate to
 * PublishRecord.publish. Kind 2 draws the like icon and any other kind draws the dislike icon.
 * Each icon is tinted from the Z0_2 color state that W.d0_2.a returns under a "like" or "dislike"
 * label.
 */
package app.action;

import M0.d2;

import Q0.Composer;
import Q0.ComposerImpl;
import Q0.Z0_2;

import app.reaction.LikeType;
import app.strings.StringResources3;
import app.theme.DefaultColors;

import kb.Unit;

import zb.Function2;

public final class ReactionButton implements Function2 {

	public final int kind;
	/**
	 * Null means no reaction; the kind 2 and default branches test for 1 and -1.
	 */
	public final Byte reaction;


	public ReactionButton (Byte reaction, int i) {

		this.kind = i;
		this.reaction = reaction;
	}


	/**
	 * The middle int is ignored; only i2 sets kind.
	 */
	public ReactionButton (Byte postContent, int i, int i2) {

		this.kind = i2;
		this.reaction = postContent;
	}


	@Override
	public final Object invoke (Object o, Object o2) {

		switch (kind) {

			case 0: {

				Composer composer = (Composer) o;
				// Kinds 0 and 1 ignore o2 and always pass Q0.q_2.M(1) as the flags.
				PublishRecord.publish (reaction, composer, Q0.q_2.M (1));

				return Unit.INSTANCE;
			}

			case 1: {

				Composer composer = (Composer) o;
				PublishRecord.publish (reaction, composer, Q0.q_2.M (1));

				return Unit.INSTANCE;
			}

			case 2: {

				Composer composer = (Composer) o;
				int $dirty = (Integer) o2;
				boolean $dirty2 = ($dirty & 3) != 2;
				int $changed$iv3 = $dirty & 1;


				ComposerImpl restartGroup = (ComposerImpl) composer;
				if (restartGroup.V ($changed$iv3, $dirty2)) {
					Byte b = reaction;
					long value;
					// Null is checked before unboxing. Null and every byte other than 1 give
					// disabledColor. So with reaction -1 the like icon stays disabled while the
					// dislike icon gets warningColor.
					if (b != null) {
						byte byteValue = b;
						LikeType like = LikeType.Like;
						value = byteValue == 1 ? DefaultColors.warningColor : DefaultColors.disabledColor;
					} else {
						value = DefaultColors.disabledColor;
					}
					Z0_2 animateColorAsState = W.d0_2.a (value, null
						,
					                                                                             "like", composer,
					                                                                             384, 10
					);
					// The tint passed is field a of the state's current p1.u_2 value, not the
					// color chosen above.
					d2.b (a6.g.z(), androidx.datastore.preferences.protobuf.i0_2.x ((Oc.G_2) StringResources3.likeDescription.getValue(), composer), null, ((p1.u_2) animateColorAsState.getValue()).a, composer, 0, 4);

				} else {
					restartGroup.skipToGroupEnd();
				}
				return Unit.INSTANCE;
			}
			default: {

				Composer composer = (Composer) o;
				int $dirty = (Integer) o2;
				boolean $dirty2 = ($dirty & 3) != 2;
				int $changed$iv4 = $dirty & 1;


				ComposerImpl restartGroup = (ComposerImpl) composer;
				if (restartGroup.V ($changed$iv4, $dirty2)) {

					Byte b = reaction;
					long it;
					if (b != null) {
						byte byteValue = b;
						LikeType like = LikeType.Like;
						// Mirror of kind 2: only -1 selects warningColor.
						it = byteValue == -1 ? DefaultColors.warningColor : DefaultColors.disabledColor;
					} else {
						it = DefaultColors.disabledColor;
					}
					Z0_2 animateColorAsState = W.d0_2.a (it, null, "dislike"
						, composer, 384, 10
					);
					d2.b (a6.a_2.r(), androidx.datastore.preferences.protobuf.i0_2.x ((Oc.G_2) StringResources3.dislikeDescription.getValue(), composer), null, ((p1.u_2) animateColorAsState.getValue()).a, composer, 0, 4);

				} else {
					restartGroup.skipToGroupEnd();
				}
				return Unit.INSTANCE;
			}
		}
	}
}
