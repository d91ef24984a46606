/*
 * Sends one report when invoked. It packs the user id, the content id, the stored result size and
 * the reason code read from $errorState into a single SystemDataManager record. That one-element
 * list is handed to a ProcessListCoroutine started on the view model's scope, and afterwards
 * $loadingState is set to false. If $errorState holds null, nothing is sent and the loading state
 * is left unchanged.
 */
package app.ui;

import Q0.Z0_2;
import Q0.a0_2;

import androidx.lifecycle.X_2;

import app.content3.ListViewModel;
import app.content3.ProcessListCoroutine;
import app.entity.ContentUpdateEntity;
import app.entity.SystemDataManager;
import app.entity.UserEntity;
import app.kinds.ContentKind;
import app.kinds.UserKind;
import app.report.ReportReasons;

import java.util.List;

public final class LoadAndSendAction implements zb.a_2 {
    public final a0_2 $errorState;
    public final a0_2 $loadingState;
    public final z0.j_2 $networkMonitor;
    public final int $resultSize;
    public final UserEntity $this_apply;
    public final ListViewModel $viewModel;
    public final ContentUpdateEntity $viewModel$inlined;

    public LoadAndSendAction(ListViewModel listViewModel, UserEntity userEntity, ContentUpdateEntity contentUpdateEntity, int i, z0.j_2 settingsStore, a0_2 mutableState, a0_2 mutableState2) {
        this.$viewModel = listViewModel;
        this.$this_apply = userEntity;
        this.$viewModel$inlined = contentUpdateEntity;
        this.$resultSize = i;
        this.$networkMonitor = settingsStore;
        this.$errorState = mutableState;
        this.$loadingState = mutableState2;
    }

    @Override
    public final Object invoke() {
        Object companion = SystemDataManager.Companion;
        long userId = this.$this_apply.id;
        UserKind userKind = UserKind.INSTANCE;
        long contentId = this.$viewModel$inlined.id;
        ContentKind contentKind = ContentKind.INSTANCE;
        String resultSize = String.valueOf(this.$resultSize);
        Z0_2 errorState = this.$errorState;
        Integer code = (Integer) errorState.getValue();
        // A null code means no reason was chosen, so the whole send is skipped.
        if (code != null) {
            String valueOf = String.valueOf(code.intValue());
            if (valueOf != null) {
                Integer code2 = (Integer) errorState.getValue();
                // The free text is only sent along with the "other" reason
                String value2 = code2 == null || code2.intValue() != ReportReasons.OTHER ? null : this.$networkMonitor.b().c.toString();
                List getMyActivity = com.bumptech.glide.c_2.I(new SystemDataManager<>(userId, userKind, contentId, contentKind, null, null, resultSize, valueOf, value2, 1633));
                ListViewModel listViewModel = this.$viewModel;
                // The lambda receives a scope and a continuation and runs the coroutine on the
                // view model's scope. The loading state is cleared right after this call returns.
                Mb.E_2.A(X_2.h(listViewModel), null, null, (scope, continuation) -> new ProcessListCoroutine(listViewModel, getMyActivity).run(continuation), 3);
                this.$loadingState.setValue(Boolean.FALSE);
            }
        }
        return kb.z_2.a;
    }
}
