/*
 * Renders a file preview by providing the file through the shared previewProvider to a remembered
 * FilePreviewBlock built around onBack. The default for previewProvider comes from ValueSupplier
 * kind 1, which returns null.
 */
package app.ui.screen;

import app.compose.AnimationSpec;
import app.compose.ComposableFactory;

import app.crop.Composer;
import app.crop.ComposerImpl;
import app.crop.ComposerKt;
import app.crop.NewAwardRoute;
import app.crop.ScopeUpdateRecord;
import app.notifications.ComposeLambda2;
import app.selection.FilePreviewBlock;

import java.io.File;

public abstract class FileViewer {
    public static final NewAwardRoute previewProvider;

    static {
        ValueSupplier previewProvider3 = new ValueSupplier(1);
        previewProvider = new NewAwardRoute(previewProvider3);
    }


    public static final void showFilePreview(final File file, final AnimationSpec onBack, Composer composer, final int i) {
        int i2;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1052019344);
        // ORs 4 into the caller's flags when file is a different instance, else 2. With i = 0 and
        // the same file, i2 = 2 and 2 & 19 = 2, which differs from 18, so shouldExecute receives
        // true.
        i2 = (composerImpl.changedInstance(file) ? 4 : 2) | i;
        if (composerImpl.shouldExecute(i2 & 1, (i2 & 19) != 18)) {
            ComposerKt.provide(previewProvider.provides(file),
                    ComposableFactory.rememberLambda(783308976, new FilePreviewBlock(onBack, 5, (byte) 0), composerImpl), composerImpl, 56);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateRecord scopeUpdateRecord = composerImpl.endRestartGroup();
        if (scopeUpdateRecord != null) {
            scopeUpdateRecord.block = new ComposeLambda2(file, onBack, i, 19);
        }
    }
}
