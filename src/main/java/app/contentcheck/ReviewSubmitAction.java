/*
 * Builds one history log from a reviewer's choice and launches a coroutine on the owning view
 * model to submit it. The state field picks the view model type and the column: 0 uses an
 * AvatarRepository with IndexedColumnL, 1 uses an OrderService with IndexedColumnR, and any other
 * value uses a ProfileRepository with IndexedColumnT. Each branch needs a current user id and a
 * non-null value in the state holder. If either is missing, nothing is launched, and Unit is still
 * returned.
 */
package app.contentcheck;

import app.config.AppSettings;
import app.config.MainViewModel;
import app.crop.MutableState;
import app.entity.HistoryLog;
import app.entity.HistoryLogSimple;
import app.entity.UserEntity;
import app.entity2.IndexedColumnL;
import app.entity2.IndexedColumnR;
import app.entity2.IndexedColumnT;
import app.entity2.UserTarget;
import app.userstate.UserStateRecordObject;

import launcher.CoroutineLauncher;

import collections.ListHead;

import base.Unit;

import functions.Function0;

import androidx.lifecycle.ViewModelKt;

import java.util.List;

public final class ReviewSubmitAction implements Function0 {
    /**
     * The first constructor fixes this at 0; only the second constructor can choose another
     * branch.
     */
    public final int state;
    public final List items;
    public final MainViewModel viewModel;
    public final UserEntity config;
    /**
     * Written into the log as a decimal string, so a code of -3 becomes "-3".
     */
    public final byte code;
    /**
     * Holds the selected value as an Integer; a null value cancels the submission.
     */
    public final MutableState holder;

    /**
     * Always selects branch 0, storing the AvatarRepository in the MainViewModel field that branch
     * 0 casts back.
     */
    public ReviewSubmitAction(List list, AvatarRepository avatarRepository, UserEntity userEntity, byte code, MutableState mutableState) {
        this.state = 0;
        this.items = list;
        this.viewModel = avatarRepository;
        this.config = userEntity;
        this.code = code;
        this.holder = mutableState;
    }

    @Override
    public final Object invoke() {
        int intValue;
        switch (this.state) {
            case 0: {
                AvatarRepository avatarRepository = (AvatarRepository) this.viewModel;
                // The log id and session id come from the first record's log. An empty list or a
                // record without a log leaves both null, and they go into the log as nulls.
                UserStateRecordObject firstRecord = (UserStateRecordObject) ListHead.firstOrNull(this.items);
                HistoryLogSimple historyLogSimple = firstRecord != null ? firstRecord.log : null;
                Long logId = historyLogSimple != null ? historyLogSimple.id : null;
                UserStateRecordObject firstRecord2 = (UserStateRecordObject) ListHead.firstOrNull(this.items);
                HistoryLogSimple historyLogSimple2 = firstRecord2 != null ? firstRecord2.log : null;
                Integer sessionId = historyLogSimple2 != null ? historyLogSimple2.sessionId : null;
                // Without a current user id, the branch stops before building anything.
                Long userId = AppSettings.getCurrentUserId();
                if (userId != null) {
                    long userIdValue = userId.longValue();
                    UserTarget userTarget = UserTarget.INSTANCE;
                    long targetId = this.config.id;
                    IndexedColumnL indexedColumnL = IndexedColumnL.INSTANCE;
                    String codeValue = String.valueOf(this.code);
                    Integer num = (Integer) this.holder.getValue();
                    String heldValue;
                    // The held Integer is narrowed to a byte before it becomes text, so 300
                    // becomes 44 and "44" is stored.
                    if (num != null && (heldValue = String.valueOf((byte) num.intValue())) != null) {
                        // Every branch builds the same log shape; only the column singleton, the
                        // view model and the launched job differ.
                        List logs = com.bumptech.glide.c_2.I(new HistoryLog(userIdValue, userTarget, targetId, indexedColumnL, logId, sessionId, codeValue, heldValue, null, 3585));
                        // The coroutine runs in the view model's scope, so its lifetime is tied to
                        // that view model, and it hands the log list to AvatarRecordsUpdater.
                        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(avatarRepository), null, null, (scope, continuation) -> new AvatarRecordsUpdater(avatarRepository, logs).update(continuation), 3);
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                OrderService orderService = (OrderService) this.viewModel;
                Long userId2 = AppSettings.getCurrentUserId();
                if (userId2 != null) {
                    long userIdValue2 = userId2.longValue();
                    UserTarget userTarget2 = UserTarget.INSTANCE;
                    long targetId2 = this.config.id;
                    IndexedColumnR indexedColumnR = IndexedColumnR.INSTANCE;
                    String codeValue2 = String.valueOf(this.code);
                    Integer num2 = (Integer) this.holder.getValue();
                    String heldValue2;
                    if (num2 != null && (heldValue2 = String.valueOf((byte) num2.intValue())) != null) {
                        List list = this.items;
                        // Unlike branch 0, this branch reads the first record only after the user
                        // and holder checks pass.
                        UserStateRecordObject firstRecord3 = (UserStateRecordObject) ListHead.firstOrNull(list);
                        HistoryLogSimple historyLogSimple3 = firstRecord3 != null ? firstRecord3.log : null;
                        Long logId2 = historyLogSimple3 != null ? historyLogSimple3.id : null;
                        UserStateRecordObject firstRecord4 = (UserStateRecordObject) ListHead.firstOrNull(list);
                        HistoryLogSimple historyLogSimple4 = firstRecord4 != null ? firstRecord4.log : null;
                        Integer sessionId2 = historyLogSimple4 != null ? historyLogSimple4.sessionId : null;
                        List logs2 = com.bumptech.glide.c_2.I(new HistoryLog(userIdValue2, userTarget2, targetId2, indexedColumnR, logId2, sessionId2, codeValue2, heldValue2, null, 3585));
                        // ReloadTask receives the log list together with the order service.
                        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(orderService), null, null, (scope, continuation) -> new ReloadTask(orderService, logs2).run(continuation), 3);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                ProfileRepository profileRepository = (ProfileRepository) this.viewModel;
                Long userId3 = AppSettings.getCurrentUserId();
                if (userId3 != null) {
                    long userIdValue3 = userId3.longValue();
                    UserTarget userTarget3 = UserTarget.INSTANCE;
                    long targetId3 = this.config.id;
                    IndexedColumnT indexedColumnT = IndexedColumnT.INSTANCE;
                    String codeValue3 = String.valueOf(this.code);
                    Integer num3 = (Integer) this.holder.getValue();
                    if (num3 != null) {
                        intValue = num3.intValue();
                        String heldValue3 = String.valueOf((byte) intValue);
                        if (heldValue3 != null) {
                            List list2 = this.items;
                            UserStateRecordObject firstRecord5 = (UserStateRecordObject) ListHead.firstOrNull(list2);
                            HistoryLogSimple historyLogSimple5 = firstRecord5 != null ? firstRecord5.log : null;
                            Long logId3 = historyLogSimple5 != null ? historyLogSimple5.id : null;
                            UserStateRecordObject firstRecord6 = (UserStateRecordObject) ListHead.firstOrNull(list2);
                            HistoryLogSimple historyLogSimple6 = firstRecord6 != null ? firstRecord6.log : null;
                            Integer sessionId3 = historyLogSimple6 != null ? historyLogSimple6.sessionId : null;
                            List logs3 = com.bumptech.glide.c_2.I(new HistoryLog(userIdValue3, userTarget3, targetId3, indexedColumnT, logId3, sessionId3, codeValue3, heldValue3, null, 3585));
                            // RecordsStateLoader receives the log list together with the profile
                            // repository.
                            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(profileRepository), null, null, (scope, continuation) -> new RecordsStateLoader(profileRepository, logs3).load(continuation), 3);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The state passed here picks the branch. The view model must be of the type that branch casts
     * to, or invoke throws ClassCastException.
     */
    public ReviewSubmitAction(MainViewModel mainViewModel, UserEntity userEntity, byte code, List list, MutableState mutableState, int state) {
        this.state = state;
        this.viewModel = mainViewModel;
        this.config = userEntity;
        this.code = code;
        this.items = list;
        this.holder = mutableState;
    }
}
