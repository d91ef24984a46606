/*
 * Obtains an engine object for an algorithm by asking the CipherEngine with particular JCA
 * providers. Mode 1 uses the default provider only. Mode 0 tries two named providers in order and
 * falls back to the default provider if none is installed or all fail. Any other mode tries three
 * named providers and throws if none works.
 */
package crypto;

import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Iterator;

public final class ProviderChooser {
    public final int mode;
    public final CipherEngine factory;

    public ProviderChooser(CipherEngine engine, int mode) {
        this.mode = mode;
        this.factory = engine;
    }

    public final Object getInstance(String algorithm) throws GeneralSecurityException {
        Exception firstError = null;
        switch (this.mode) {
            case 1:
                return this.factory.create(algorithm, (Provider) null);
            // Although written before case 0, this label is reached only for modes other than 0
            // and 1.
            default:
                String[] strictNames = {"GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt"};
                ArrayList strictProviders = new ArrayList();
                // Providers missing from the installation are skipped; the first one that creates
                // the engine wins.
                for (int i = 0; i < 3; i++) {
                    Provider provider = Security.getProvider(strictNames[i]);
                    if (provider != null) {
                        strictProviders.add(provider);
                    }
                }
                Iterator strictIterator = strictProviders.iterator();
                while (strictIterator.hasNext()) {
                    try {
                        return this.factory.create(algorithm, (Provider) strictIterator.next());
                    } catch (Exception error) {
                        if (firstError == null) {
                            firstError = error;
                        }
                    }
                }
                // The first failure is kept as the cause and later ones are dropped; with none of
                // the three installed, the cause is null.
                throw new GeneralSecurityException("No good Provider found.", firstError);
            case 0:
                String[] androidNames = {"GmsCore_OpenSSL", "AndroidOpenSSL"};
                ArrayList androidProviders = new ArrayList();
                for (int i2 = 0; i2 < 2; i2++) {
                    Provider provider2 = Security.getProvider(androidNames[i2]);
                    if (provider2 != null) {
                        androidProviders.add(provider2);
                    }
                }
                Iterator androidIterator = androidProviders.iterator();
                while (androidIterator.hasNext()) {
                    try {
                        return this.factory.create(algorithm, (Provider) androidIterator.next());
                    } catch (Exception error2) {
                        if (firstError == null) {
                            firstError = error2;
                        }
                    }
                }
                // Failures from the named providers are discarded here; the default-provider call
                // throws on its own if it also fails.
                return this.factory.create(algorithm, (Provider) null);
        }
    }
}
