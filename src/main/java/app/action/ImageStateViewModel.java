/*
 * Holds an image UI state that starts as ImageUiState(null) in uiState, with uiStateFlow wrapping
 * that same value.
 */
package app.action;

import Pb.K0_2;

import app.config.MainViewModel;

public final class ImageStateViewModel extends MainViewModel {
    public final K0_2 uiState = Pb.z_2.c(new ImageUiState(null));
    public final Pb.s0_2 uiStateFlow = new Pb.s0_2(uiState);
}
