/*
 * Builds a ProviderChooser for a given engine, choosing at construction which JCA providers it
 * will try. Two shared instances are kept for other code.
 */
package crypto;

import app.platform.PlatformAdapter;
import checks.PlatformChecker;
import engines.EngineAdapter;
import app.platform2.AppHelper;
import permissions.PermissionFlowState;
import steps.StepSelector;
import app.content.NoOpPlugin;
import app.content.PlatformSupport;

public final class EngineFactory {
    public static final EngineFactory defaultFactory = new EngineFactory(new PlatformSupport(12));
    public static final EngineFactory secondaryFactory = new EngineFactory(new PermissionFlowState());
    public final ProviderChooser chooser;

    public EngineFactory(CipherEngine engine) {
        // Restricted platforms get mode 2, which tries only a fixed provider list and fails
        // otherwise. Android runtimes get mode 0, which prefers named providers and then falls
        // back to the default. Anything else gets mode 1, the default provider only.
        if (PlatformChecker.useRestrictedProviders()) {
            this.chooser = new ProviderChooser(engine, 2);
        } else if ("The Android Project".equals(System.getProperty("java.vendor"))) {
            this.chooser = new ProviderChooser(engine, 0);
        } else {
            this.chooser = new ProviderChooser(engine, 1);
        }
    }

    static {
        new EngineFactory(new StepSelector());
        new EngineFactory(new AppHelper());
        new EngineFactory(new NoOpPlugin());
        new EngineFactory(new PlatformAdapter());
        new EngineFactory(new EngineAdapter());
    }
}
