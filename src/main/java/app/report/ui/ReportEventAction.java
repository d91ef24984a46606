/*
 * Builds one HistoryLog for a user entity, made by the current user, about a byte setting given as
 * type and its new value from valueSource, hands it to the settings view model, then calls a
 * ReportActions decode method; kind picks both the logged column and the decode method. If there
 * is no current user id or no value, nothing is logged or decoded.
 */
package app.report.ui;

import app.config.UserSession;
import app.crop.MutableState;
import app.entity.HistoryLog;
import app.entity.UserEntity;
import app.entity2.IndexedColumnL;
import app.entity2.IndexedColumnR;
import app.entity2.IndexedColumnT;
import app.entity2.UserTarget;
import app.lang.Unit;
import app.text.StringSearch;

import java.util.List;

public final class ReportEventAction implements app.functions.Function0 {
    /**
     * 0 uses IndexedColumnR with decodeFirst, 1 uses IndexedColumnL with decodeSecond, any other
     * value uses IndexedColumnT with decodeFourth.
     */
    public final int kind;
    public final SettingsViewModel viewModel;
    public final UserEntity config;
    public final byte type;
    public final String name;
    public final List items;
    /**
     * Expected to hold an Integer or null; another type makes the cast in invoke throw.
     */
    public final MutableState valueSource;

    public ReportEventAction(SettingsViewModel settingsViewModel, UserEntity userConfig, byte by, String name, MutableState mutableState, List list, int i) {
        this.kind = i;
        this.viewModel = settingsViewModel;
        this.config = userConfig;
        this.type = by;
        this.name = name;
        this.valueSource = mutableState;
        this.items = list;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Looked up anew on every invoke, so a user change between calls is seen.
                Long l = UserSession.currentUserId();
                if (l != null) {
                    long longValue = l.longValue();
                    UserTarget userTarget = UserTarget.INSTANCE;
                    UserEntity userConfig = this.config;
                    long userId = userConfig.id;
                    IndexedColumnR indexedColumnR = IndexedColumnR.INSTANCE;
                    // Signed byte text, for example a type of -3 gives "-3".
                    String typeText = String.valueOf(this.type);
                    // A null value ends the branch with nothing logged.
                    Integer num = (Integer) this.valueSource.getValue();
                    if (num != null) {
                        // Narrowing to byte keeps only the low 8 bits: 7 gives "7", 300 gives "44"
                        // and 200 gives "-56".
                        String valueText = String.valueOf((byte) num.intValue());
                        if (valueText != null) {
                            String label = this.name;
                            // A name that StringSearch.isBlank accepts is logged as null instead.
                            if (StringSearch.isBlank(label)) {
                                label = null;
                            }
                            // Same layout as the other branches; only the column object differs.
                            HistoryLog<UserTarget> historyLog = new HistoryLog<>(longValue, userTarget, userId, indexedColumnR, null, null, typeText, valueText, label, 1633);
                            List<HistoryLog<UserTarget>> historyList = com.bumptech.glide.c_2.I(historyLog);
                            // setList only launches a coroutine, so the decode call below runs
                            // without waiting for it.
                            this.viewModel.setList(historyList);
                            // Receives config, the same user entity whose id was logged.
                            ReportActions.decodeFirst(this.viewModel, this.items, userConfig);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Long l = UserSession.currentUserId();
                if (l != null) {
                    long longValue = l.longValue();
                    UserTarget userTarget = UserTarget.INSTANCE;
                    UserEntity userConfig = this.config;
                    long userId = userConfig.id;
                    // Column for kind 1; the rest of the branch matches kind 0.
                    IndexedColumnL indexedColumnL = IndexedColumnL.INSTANCE;
                    String typeText = String.valueOf(this.type);
                    Integer num = (Integer) this.valueSource.getValue();
                    if (num != null) {
                        String valueText = String.valueOf((byte) num.intValue());
                        if (valueText != null) {
                            String label = this.name;
                            if (StringSearch.isBlank(label)) {
                                label = null;
                            }
                            HistoryLog<UserTarget> historyLog = new HistoryLog<>(longValue, userTarget, userId, indexedColumnL, null, null, typeText, valueText, label, 1633);
                            List<HistoryLog<UserTarget>> historyList = com.bumptech.glide.c_2.I(historyLog);
                            this.viewModel.setList(historyList);
                            ReportActions.decodeSecond(this.viewModel, this.items, userConfig);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            // Any kind other than 0 and 1 lands here, including 2 and negative values.
            default: {
                Long l = UserSession.currentUserId();
                if (l != null) {
                    long longValue = l.longValue();
                    UserTarget userTarget = UserTarget.INSTANCE;
                    UserEntity userConfig = this.config;
                    long userId = userConfig.id;
                    // Column for kind 2 and any other unmatched value; decodeFourth follows a
                    // successful log.
                    IndexedColumnT indexedColumnT = IndexedColumnT.INSTANCE;
                    String typeText = String.valueOf(this.type);
                    Integer num = (Integer) this.valueSource.getValue();
                    if (num != null) {
                        String valueText = String.valueOf((byte) num.intValue());
                        if (valueText != null) {
                            String label = this.name;
                            if (StringSearch.isBlank(label)) {
                                label = null;
                            }
                            HistoryLog<UserTarget> historyLog = new HistoryLog<>(longValue, userTarget, userId, indexedColumnT, null, null, typeText, valueText, label, 1633);
                            List<HistoryLog<UserTarget>> historyList = com.bumptech.glide.c_2.I(historyLog);
                            this.viewModel.setList(historyList);
                            ReportActions.decodeFourth(this.viewModel, this.items, userConfig);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
