/*
 * A zero-argument action that forwards a settings view model, an item list and a user entity to
 * one of four ReportActions decode methods, chosen by kind.
 */
package app.report.ui;

import app.entity.UserEntity;
import app.lang.Unit;

import java.util.List;

public final class ApplyStateAction implements app.functions.Function0 {
    /**
     * 0 to 2 pick decodeFirst to decodeThird; any other value, negative included, picks
     * decodeFourth.
     */
    public final int kind;
    public final SettingsViewModel viewModel;
    public final  List items;
    public final UserEntity config;


    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ReportActions.decodeFirst(this.viewModel, this.items, this.config);
                return Unit.INSTANCE;
            case 1:
                ReportActions.decodeSecond(this.viewModel, this.items, this.config);
                return Unit.INSTANCE;
            case 2:
                ReportActions.decodeThird(this.viewModel, this.items, this.config);
                return Unit.INSTANCE;
            default:
                ReportActions.decodeFourth(this.viewModel, this.items, this.config);
                return Unit.INSTANCE;
        }
    }

    /**
     * Arguments are stored as given; a null view model or list is passed on unchecked to
     * ReportActions.
     */
    public ApplyStateAction(SettingsViewModel settingsViewModel, List list, UserEntity userConfig, int i) {
        this.kind = i;
        this.viewModel = settingsViewModel;
        this.items = list;
        this.config = userConfig;
    }
}
