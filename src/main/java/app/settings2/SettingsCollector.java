/*
 * Consumes values emitted by a flow into SettingsViewModel in one of two modes, chosen by kind.
 * Kind 0 passes each SettingViewState straight to uiStateFlow. Any other kind expects
 * ObjectStringPair results. The two success variants carry a UserSetting whose setting text
 * SerialModules.lazyModule turns into a map, and four boolean flows are set from it. An
 * ApiException is shown as a message instead. Both modes finish without suspending and return
 * Unit.
 */
package app.settings2;

import app.config.MainViewModel;

import app.config.SerialModules;

import app.entity.UserSetting;

import app.model.ApiException;

import app.model.ObjectStringPair;

import app.model.ObjectStringPairFirst;

import app.model.ObjectStringPairSecond;

import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class SettingsCollector implements FlowCollector {
    public final SettingsViewModel viewModel;
    /**
     * Picks the branch in emit: 0 selects the view-state path and every other value selects the
     * setting-result path.
     */
    public final int kind;

    public SettingsCollector(SettingsViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                this.viewModel.uiStateFlow.k((SettingViewState) obj);
                return Unit.INSTANCE;
            default:
                ObjectStringPair objectStringPair = (ObjectStringPair) obj;
                // Both success variants are handled alike, and only the UserSetting in first is
                // read.
                if ((objectStringPair instanceof ObjectStringPairSecond) || (objectStringPair instanceof ObjectStringPairFirst)) {
                    UserSetting userSetting = (UserSetting) objectStringPair.first;
                    String setting = userSetting == null ? null : userSetting.setting;
                    // A missing UserSetting, a null setting or an empty string leaves all four
                    // flows unchanged.
                    if (setting != null && setting.length() > 0) {
                        Map map = (Map) SerialModules.lazyModule.b(setting, (jc.a_2) Nc.a_2.A(new app.dispatch.E_2(nc.o0_2.a, nc.o0_2.a, 1)));
                        SettingsViewModel settingsViewModel = this.viewModel;
                        // Boolean.parseBoolean ignores case and gives false for null, so a missing
                        // map or key sets these three flows to false. "auto" feeds loadingFlow,
                        // "normalMode" feeds errorFlow and "autoFullScreen" feeds refreshFlow.
                        settingsViewModel.loadingFlow.l(null, Boolean.parseBoolean(map != null ? (String) map.get("auto") : null));
                        settingsViewModel.errorFlow.l(null, Boolean.parseBoolean(map != null ? (String) map.get("normalMode") : null));
                        settingsViewModel.refreshFlow.l(null, Boolean.parseBoolean(map != null ? (String) map.get("autoFullScreen") : null));
                        // "recommend" only counts when it is exactly "true" or "false"; anything else means true
                        boolean recommend;
                        String recommendValue = map != null ? (String) map.get("recommend") : null;
                        if (recommendValue != null) {
                            Boolean strictValue;
                            // The match is case-sensitive, so "TRUE" and "False" both end up true
                            // here. Above, parseBoolean would read "TRUE" as true and "False" as
                            // false.
                            if (recommendValue.equals("true")) {
                                strictValue = Boolean.TRUE;
                            } else if (recommendValue.equals("false")) {
                                strictValue = Boolean.FALSE;
                            } else {
                                strictValue = null;
                            }
                            recommend = strictValue != null ? strictValue : true;
                        } else {
                            recommend = true;
                        }
                        settingsViewModel.enabledFlow.l(null, Boolean.valueOf(recommend));
                    }
                } else if ((objectStringPair instanceof ApiException)) {
                    String toast = ((ApiException) objectStringPair).message;
                    // A null message falls back to a fixed default text.
                    MainViewModel.showMessage(toast == null ? "未知错误" : toast);
                } else {
                    // Reached only for an ObjectStringPair subtype other than the three checked.
                    throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
        }
    }
}
