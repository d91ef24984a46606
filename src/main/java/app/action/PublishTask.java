/*
 * Runs one of two deferred actions whose shared fields change type with kind. Kind 0, from the
 * ImageUploadViewModel constructor, resets the view model and launches an UploadImageTask on the
 * given scope. Kind 1, from the PlayerViewModel constructor, clears the loading flag, calls K on
 * the player with 5 and a position read from a float state, then calls PlaybackActions.afterSeek.
 */
package app.action;

import app.config.PlayerViewModel;

import playback.PlaybackActions;

public final class PublishTask implements zb.a_2 {
    public final int kind;
    public final Object owner;
    public final Mb.B_2 scope;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Q0.a0_2 loadingState;
    public final Q0.a0_2 errorState;

    public PublishTask(ImageUploadViewModel owner, Mb.B_2 scope, String first, String second, String third, Q0.a0_2 loadingState, Q0.a0_2 errorState) {
        this.kind = 0;
        this.owner = owner;
        this.scope = scope;
        this.first = first;
        this.second = second;
        this.third = third;
        this.loadingState = loadingState;
        this.errorState = errorState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    ImageUploadViewModel viewModel = (ImageUploadViewModel) this.owner;
                    String firstValue = (String) this.first;
                    String secondValue = (String) this.second;
                    String thirdValue = (String) this.third;
                    // resetState runs before the task is created and launched, so whatever it
                    // changes is already in place when the task starts.
                    viewModel.resetState();
                    // The view model is passed between the second and third strings, and null is
                    // passed as the last argument.
                    UploadImageTask uploadImageTask = new UploadImageTask(firstValue, secondValue, viewModel, thirdValue, this.loadingState, errorState, null);
                    Mb.E_2.A(scope, null, null, uploadImageTask, 3);
                    break;
                }
            default:
                {
                    PlayerViewModel viewModel = (PlayerViewModel) this.owner;
                    Q0.g0_2 floatState = (Q0.g0_2) this.first;
                    zb.c_2 onError = (zb.c_2) this.second;
                    zb.c_2 onFinished = (zb.c_2) this.third;
                    // loadingState becomes FALSE before the seek; errorState is not set here and
                    // is only passed to afterSeek.
                    Boolean valueOf = Boolean.FALSE;
                    this.loadingState.setValue(valueOf);
                    // The float from g is cast to long, dropping the fraction toward zero, so
                    // 1234.9 becomes 1234.
                    long position = (long) floatState.g();
                    ((K3.e_2) viewModel.player).K(5, position);
                    PlaybackActions.afterSeek(scope, errorState, onError, onFinished);
                    break;
                }
        }
        return kb.z_2.a;
    }

    public PublishTask(PlayerViewModel owner, Q0.a0_2 loadingState, Q0.g0_2 floatState, Mb.B_2 scope, Q0.a0_2 errorState, zb.c_2 onError, zb.c_2 onFinished) {
        this.kind = 1;
        this.owner = owner;
        this.loadingState = loadingState;
        this.first = floatState;
        this.scope = scope;
        this.errorState = errorState;
        this.second = onError;
        this.third = onFinished;
    }
}
