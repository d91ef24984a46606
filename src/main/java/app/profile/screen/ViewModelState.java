/*
 * View model adding one store, loading2, built per instance from ComposerKt.of(Boolean.FALSE).
 */
package app.profile.screen;

import app.config.MainViewModel;
import app.crop.ComposerKt;
import app.crop.DataStore;

public final class ViewModelState extends MainViewModel {
    public final DataStore loading2 = ComposerKt.of(Boolean.FALSE);
}
