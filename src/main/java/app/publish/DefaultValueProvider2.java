/*
 * Each call to invoke returns a starting value for one of thirty kinds fixed at construction. Most
 * kinds wrap false, true, an empty string or null in ComposerKt.mutableStateOf, and kinds 9 to 11
 * return log labels for article publishing. Kinds 15 and 18 return typed holders, 21 and 26 wrap
 * ContentConfig.EMPTY, and 22 builds a PublishRequest. Several kinds share a default but keep
 * separate case numbers, so renumbering a case changes what its caller receives.
 */
package app.publish;

import app.crop.ComposerKt;
import app.crop.FloatState;
import app.crop.IntState;
import app.entity.ContentConfig;
import functions.Function0;
import state.PublishRequest;

public final class DefaultValueProvider2 implements Function0 {
    public final int kind;

    public DefaultValueProvider2(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 28 have their own case. Kind 29, negatives and all other values reach default
        // and get a state holding null.
        switch (kind) {
            case 0:
                Boolean bool = Boolean.FALSE;
                return ComposerKt.mutableStateOf(bool);
            case 1:
                Boolean bool2 = Boolean.FALSE;
                return ComposerKt.mutableStateOf(bool2);
            case 2:
                return ComposerKt.mutableStateOf("");
            case 3:
                return ComposerKt.mutableStateOf("");
            case 4:
                return ComposerKt.mutableStateOf("");
            case 5:
                return ComposerKt.mutableStateOf(null);
            case 6:
                Boolean bool3 = Boolean.TRUE;
                return ComposerKt.mutableStateOf(bool3);
            case 7:
                Boolean bool4 = Boolean.FALSE;
                return ComposerKt.mutableStateOf(bool4);
            case 8:
                Boolean bool5 = Boolean.TRUE;
                return ComposerKt.mutableStateOf(bool5);
            case 9:
                // Labels for three points of the article publish run: the start of the health
                // step, the start of publishing and the end of publishing.
                return "publishArticle: start health";
            case 10:
                return "publishArticle: start publish";
            case 11:
                return "publishArticle: end publish";
            case 12:
                Boolean bool6 = Boolean.FALSE;
                return ComposerKt.mutableStateOf(bool6);
            case 13:
                return ComposerKt.mutableStateOf(null);
            case 14:
                return ComposerKt.mutableStateOf("");
            case 15:
                // Unlike the other kinds, kinds 15 and 18 return typed holders rather than
                // mutableStateOf: a float starting at 0.0 and an int starting at 2.
                return new FloatState(0.0f);
            case 16:
                Boolean bool7 = Boolean.FALSE;
                return ComposerKt.mutableStateOf(bool7);
            case 17:
                Boolean bool8 = Boolean.FALSE;
                return ComposerKt.mutableStateOf(bool8);
            case 18:
                return new IntState(2);
            case 19:
                return ComposerKt.mutableStateOf("");
            case 20:
                Boolean bool9 = Boolean.TRUE;
                return ComposerKt.mutableStateOf(bool9);
            case 21:
                ContentConfig.Companion companion = ContentConfig.Companion;
                // Kinds 21 and 26 both start their state from ContentConfig.EMPTY.
                return ComposerKt.mutableStateOf(ContentConfig.EMPTY);
            case 22:
                // A new PublishRequest is built on every call, and it is returned bare rather than
                // wrapped in state.
                return new PublishRequest();
            case 23:
                return ComposerKt.mutableStateOf("");
            case 24:
                return ComposerKt.mutableStateOf("");
            case 25:
                Boolean bool10 = Boolean.TRUE;
                return ComposerKt.mutableStateOf(bool10);
            case 26:
                ContentConfig.Companion companion2 = ContentConfig.Companion;
                return ComposerKt.mutableStateOf(ContentConfig.EMPTY);
            case 27:
                Boolean bool11 = Boolean.FALSE;
                return ComposerKt.mutableStateOf(bool11);
            case 28:
                Boolean bool12 = Boolean.FALSE;
                return ComposerKt.mutableStateOf(bool12);
            default:
                return ComposerKt.mutableStateOf(null);
        }
    }
}
