/*
 * Returns an initial value chosen by the kind code. Most kinds return a new mutable state that
 * holds a fixed default: false, true, null, -1, an empty string or a fixed string. A few kinds
 * return a value that is not wrapped in state: kind 6 returns a helper's result built from a
 * class-name string, kind 7 returns Unit, kind 8 returns a plain true and kind 20 returns a new
 * DelimiterRule. Nothing is cached, so each call that reaches mutableStateOf creates a separate
 * state object.
 */
package app.notifications;

import app.client.ClientConfig;
import app.core.Unit;
import app.crop.ComposerKt;
import app.functions.Function0;
import app.text.DelimiterRule;

public final class DefaultValueProvider implements Function0 {
    public final int kind;

    public DefaultValueProvider(int n) {
        this.kind = n;
    }

    /**
     * Ignores the config and always sets kind 7, so invoke on such an instance just returns
     * Unit.INSTANCE.
     */
    public DefaultValueProvider(ClientConfig config) {
        this.kind = 7;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Any kind not listed, such as a negative number or one above 28, gets a state holding
            // true.
            default: {
                return ComposerKt.mutableStateOf((Object)Boolean.TRUE);
            }
            case 0: {
                return ComposerKt.mutableStateOf((Object)false);
            }
            case 1: {
                return ComposerKt.mutableStateOf((Object)false);
            }
            case 2: {
                return ComposerKt.mutableStateOf((Object)false);
            }
            case 3: {
                return ComposerKt.mutableStateOf((Object)true);
            }
            case 4: {
                return ComposerKt.mutableStateOf(null);
            }
            case 5: {
                // Kinds 5, 10 and 12 start with the int -1 rather than null.
                return ComposerKt.mutableStateOf((Object)-1);
            }
            case 6: {
                // Returns the helper's result for this class-name string directly, without
                // wrapping it in state.
                return com.bumptech.glide.d_2.c("io.ktor.client.plugins.SaveBody");
            }
            case 7: {
                return Unit.INSTANCE;
            }
            case 8: {
                // Returns a boxed true directly, not a state holder.
                return true;
            }
            case 9: {
                return ComposerKt.mutableStateOf(null);
            }
            case 10: {
                return ComposerKt.mutableStateOf((Object)-1);
            }
            case 11: {
                return ComposerKt.mutableStateOf(null);
            }
            case 12: {
                return ComposerKt.mutableStateOf((Object)-1);
            }
            case 13: {
                return ComposerKt.mutableStateOf((Object)"");
            }
            case 14: {
                return ComposerKt.mutableStateOf((Object)false);
            }
            case 15: {
                return ComposerKt.mutableStateOf((Object)"");
            }
            case 16: {
                return ComposerKt.mutableStateOf((Object)false);
            }
            case 17: {
                // Starts this state at a fixed non-empty string, unlike kinds 13, 15, 18, 22 and
                // 24, which start empty.
                return ComposerKt.mutableStateOf((Object)"86");
            }
            case 18: {
                return ComposerKt.mutableStateOf((Object)"");
            }
            case 19: {
                return ComposerKt.mutableStateOf((Object)true);
            }
            case 20: {
                // Creates a new DelimiterRule on every call, so instances are never shared between
                // callers.
                DelimiterRule delimiterRule = new DelimiterRule();
                return delimiterRule;
            }
            case 21: {
                return ComposerKt.mutableStateOf(null);
            }
            case 22: {
                return ComposerKt.mutableStateOf((Object)"");
            }
            case 23: {
                return ComposerKt.mutableStateOf((Object)false);
            }
            case 24: {
                return ComposerKt.mutableStateOf((Object)"");
            }
            case 25: {
                return ComposerKt.mutableStateOf((Object)false);
            }
            case 26: {
                return ComposerKt.mutableStateOf((Object)false);
            }
            case 27: {
                return ComposerKt.mutableStateOf((Object)false);
            }
            // Kind 28 falls through to a state holding null, the same result kinds 4, 9, 11 and 21
            // give.
            case 28: 
        }
        return ComposerKt.mutableStateOf(null);
    }
}
