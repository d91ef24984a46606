/*
 * Composable lambda whose branch is fixed by the constructor that ran: kind 0 renders the
 * verification-code controls, kind 1 one comment item, and kind 2 a pager. The six Object fields
 * carry a different meaning in each kind and are cast back in invoke, so each constructor's
 * argument order must match the casts in its case. Every case reads the changed flags from o2 and
 * asks the ComposerImpl through V whether to run. When V returns false it calls skipToGroupEnd
 * instead, and every case returns Unit.
 */
package app.action;

import app.article2.IdsImgsAction;
import app.cache.relation.Author;
import app.comment.audio.CommentComposables;
import app.cache.relation.CommentWithUser;
import app.content3.PagerItemContent;
import app.contentdetail.ContentDetailViewModel;
import app.entity.Content;
import app.notifications.TextButtonContent;
import app.ui.SelectionState;
import app.ui2.TabRow;

import M0.n4;
import M0.r4_2;

import Q0.Composer;
import Q0.ComposerImpl;
import Q0.Z0_2;

import kb.Unit;

import zb.Function0;
import zb.Function1;
import zb.Function2;

import java.util.ArrayList;
import java.util.List;

public final class ContentLambda3 implements Function2 {

	/**
	 * The only primitive slot. It holds the code to compare in kind 0, the time passed on in kind
	 * 1 and the pager item value in kind 2.
	 */
	public final long value;
	public final int kind;

	public final Object callback;
	public final Object dataFlow;

	public final Object extra;
	public final Object list;

	public final Object param;
	public final Object status;


	/**
	 * Kind 2 constructor; the default branch of invoke handles it.
	 */
	public ContentLambda3 (long value, SelectionState status, j0.x_2 callback, j0.x_2 dataFlow, j0.x_2 extra, List list,
	                       m0.E_2 param) {

		this.kind = 2;
		this.param = param;
		this.list = list;
		this.value = value;
		this.callback = callback;
		this.status = status;
		this.dataFlow = dataFlow;
		this.extra = extra;
	}


	public ContentLambda3 (CommentWithUser param, Function1 callback, long value, List list, ContentDetailViewModel status,
	                       h1.r_2 dataFlow, Content extra) {

		this.kind = 1;
		this.param = param;
		this.callback = callback;
		this.value = value;
		this.list = list;
		this.status = status;
		this.dataFlow = dataFlow;
		this.extra = extra;
	}


	public ContentLambda3 (Long param, long value, RegisterViewModel list, Function1 callback, Z0_2 status, Q0.a0_2 dataFlow,
	                       Q0.a0_2 extra) {

		this.kind = 0;
		this.param = param;
		this.value = value;
		this.list = list;
		this.callback = callback;
		this.status = status;
		this.dataFlow = dataFlow;
		this.extra = extra;
	}


	@Override
	public final Object invoke (Object o, Object o2) {

		switch (kind) {

			case 0: {

				Long verificationCode = (Long) param;
				long verificationCode2 = value;
				RegisterViewModel onResendCode = (RegisterViewModel) list;
				Function1 phoneNumber = (Function1) callback;
				Z0_2 phoneNumberError = (Z0_2) status;
				Z0_2 sentVerifyCode = (Q0.a0_2) dataFlow;
				Q0.a0_2 verifiedPhoneNum = (Q0.a0_2) extra;
				Composer uiState = (Composer) o;
				int $dirty = (Integer) o2;
				// Only the low two bits of o2 feed this flag: a $dirty of 2 makes the second V
				// argument false, while 0, 1 or 3 make it true. Bit 0 alone becomes the first
				// argument.
				boolean $dirty2 = ($dirty & 3) != 2;
				int $changed$iv = $dirty & 1;


				ComposerImpl restartGroup = (ComposerImpl) uiState;
				if (restartGroup.V ($changed$iv, $dirty2)) {
					boolean booleanValue = ((Boolean) phoneNumberError.getValue()).booleanValue();
					Composer composer = uiState;
					ComposerImpl composerImpl = restartGroup;

					// A true phoneNumberError takes the n4.a path, and no RetryAction is built or
					// remembered.
					if (booleanValue) {
						composerImpl.e0 (-742520118);
						n4.a (null, 0L, 0.0f, 0L, 0, 0.0f, composer, 0, 63);
						composerImpl.q (false);
					} else {
						composerImpl.e0 (-742397327);
						// A null code, or one different from value, gets the button with
						// PublishRecord.buttonContent. Only an exact match, such as 1234L against
						// 1234, reaches the branch that uses sentVerifyCode and TextButtonContent.
						if (verificationCode == null || verificationCode.longValue() != verificationCode2) {
							composerImpl.e0 (-742353896);
							// The non-short-circuit | makes all three checks run on every pass,
							// even when an earlier one already reports a change.
							boolean invalid$iv = composerImpl.j (onResendCode) | composerImpl.g (verificationCode2) |
									composerImpl.h (phoneNumber);
							Object it$iv$iv = composerImpl.rememberedValue();
							// The RetryAction is rebuilt only when a check reports a change or the
							// slot still holds Q0.j_2.a. Otherwise the remembered instance is
							// reused.
							if (invalid$iv || it$iv$iv == Q0.j_2.a) {
								RetryAction result = new RetryAction (onResendCode, verificationCode2, phoneNumber, 0);
								composerImpl.updateRememberedValue (result);
								it$iv$iv = result;
							}
							r4_2.y ((Function0) it$iv$iv, null, false, null, null, null, PublishRecord.buttonContent, composer,
							        805306368, 510);


							// Each inner e0 is closed by a q(false) in its own branch, and the
							// outer e0 of the else is closed after the inner if/else. Edits must
							// keep these calls balanced.
							composerImpl.q (false);
						} else {

							composerImpl.e0 (-741833065);

							boolean invalid$iv = composerImpl.j (onResendCode) | composerImpl.g (verificationCode2) |
									composerImpl.h (phoneNumber);
							Object it$iv$iv = composerImpl.rememberedValue();
							if (invalid$iv || it$iv$iv == Q0.j_2.a) {
								RetryAction result = new RetryAction (onResendCode, verificationCode2, phoneNumber, 1);
								composerImpl.updateRememberedValue (result);
								it$iv$iv = result;
							}
							Function0 retryAction = (Function0) it$iv$iv;
							// The other branch passes false in this position; this one forwards
							// the current sentVerifyCode value as the third r4_2.y argument.
							boolean booleanValue2 = ((Boolean) sentVerifyCode.getValue()).booleanValue();
							TextButtonContent tap = new TextButtonContent (verifiedPhoneNum, 5);

							r4_2.y (retryAction, null, booleanValue2, null, null, null, a1.i_2.d (393303584, tap, composer),
							        composer, 805306368, 506
							);


							composerImpl.q (false);
						}
						composerImpl.q (false);
					}
				} else {
					restartGroup.skipToGroupEnd();
				}
				return Unit.INSTANCE;
			}

			case 1: {

				CommentWithUser commentWithUser = (CommentWithUser) param;
				Function1 showCommentDialog = (Function1) callback;
				long timeOut = value;
				List modifier = (List) list;
				ContentDetailViewModel handleCommentSubmit = (ContentDetailViewModel) status;
				h1.r_2 showTopAppBar = (h1.r_2) dataFlow;
				Content content = (Content) extra;
				Composer composer = (Composer) o;
				int $dirty = (Integer) o2;
				boolean $dirty2 = ($dirty & 3) != 2;
				int $changed$iv = $dirty & 1;


				ComposerImpl restartGroup = (ComposerImpl) composer;
				if (restartGroup.V ($changed$iv, $dirty2)) {
					// Author ids are mapped again on every run and are not remembered. Each list
					// element must be an Author, or the cast throws.
					ArrayList $this$map$iv = new ArrayList (lb.m_2.W (modifier, 10));
					for (Object item$iv : modifier) {
						$this$map$iv.add (Long.valueOf (((Author) item$iv).contributor.id));
					}
					List authorIds = $this$map$iv;
					ComposerImpl composerImpl = restartGroup;

					// Only a change reported for the view model rebuilds the IdsImgsAction of kind
					// 2 used as the submit callback.
					boolean invalid$iv = composerImpl.j (handleCommentSubmit);
					Object it$iv$iv = composerImpl.rememberedValue();
					if (invalid$iv || it$iv$iv == Q0.j_2.a) {

						IdsImgsAction result = new IdsImgsAction (handleCommentSubmit, 2);

						composerImpl.updateRememberedValue (result);
						it$iv$iv = result;
					}
					zb.g onCommentSubmit = (zb.g) it$iv$iv;
					// Recomputed from content on every run.
					Integer imageResWithTextID = TabRow.selectedIndex (content);
					CommentComposables.commentTextItem (commentWithUser, showCommentDialog, timeOut, authorIds, onCommentSubmit,
					                                    showTopAppBar, false, imageResWithTextID, null, composer, 0, 320
					);


				} else {
					restartGroup.skipToGroupEnd();
				}
				return Unit.INSTANCE;
			}

			// Handles kind 2 and any other kind value.
			default: {

				m0.E_2 count = (m0.E_2) param;
				List items = (List) list;
				j0.x_2 timeEmpty = (j0.x_2) callback;
				SelectionState contents = (SelectionState) status;
				j0.x_2 selectedItem = (j0.x_2) dataFlow;
				j0.x_2 onTagToggle = (j0.x_2) extra;
				Composer composer = (Composer) o;
				int $dirty = (Integer) o2;
				boolean $dirty2 = ($dirty & 3) != 2;
				int $changed$iv = $dirty & 1;


				ComposerImpl restartGroup = (ComposerImpl) composer;
				if (restartGroup.V ($changed$iv, $dirty2)) {

					// The page content is an a1.i_2.d wrapper around a PagerItemContent. That
					// PagerItemContent captures value, the selection state, the three j0.x_2
					// values, the items and count; count is also TabRow.pager's first argument.
					TabRow.pager (count, null, null, null, 0, 0.0f, null, null, false, false, null, null, null, null,
					              a1.i_2.d (1060011346,
					                        new PagerItemContent (value, contents, timeEmpty, selectedItem, onTagToggle, items,
					                                              count), composer
					              ), composer, 0, 24576, 16382
					);


				} else {
					restartGroup.skipToGroupEnd();
				}
				return Unit.INSTANCE;
			}
		}
	}
}
