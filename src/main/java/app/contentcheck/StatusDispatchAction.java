/*
 * Sends one fixed status code for a review to TagPickerKt.updateReviewStatus, chosen by the state:
 * 0 sends 200, 1 sends -300, 2 sends -200 and any other value sends -400.
 */
package app.contentcheck;

import app.entity.Content;

import base.Unit;

import functions.Function0;

public final class StatusDispatchAction implements Function0 {
    public final int state;
    public final ReviewViewModel viewModel;
    /**
     * Passed through unchanged together with the content and the view model.
     */
    public final long reviewId;
    public final Content review;

    public StatusDispatchAction(ReviewViewModel reviewViewModel, long reviewId, Content content, int state) {
        this.state = state;
        this.viewModel = reviewViewModel;
        this.reviewId = reviewId;
        this.review = content;
    }

    @Override
    public final Object invoke() {
        switch (this.state) {
            case 0: {
                TagPickerKt.updateReviewStatus(this.viewModel, this.reviewId, this.review, 200);
                break;
            }
            case 1: {
                TagPickerKt.updateReviewStatus(this.viewModel, this.reviewId, this.review, -300);
                break;
            }
            case 2: {
                TagPickerKt.updateReviewStatus(this.viewModel, this.reviewId, this.review, -200);
                break;
            }
            default: {
                // The codes -300, -200 and -400 also select specific messages in
                // RemoveReviewCoroutine; other codes get its generic message.
                TagPickerKt.updateReviewStatus(this.viewModel, this.reviewId, this.review, -400);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
