/*
 * Acts on one MutableState, with the kind code choosing the action. Most kinds write to the state:
 * they reset it to -1, false, true or null, flip a boolean, swap between two verify steps, replace
 * it with a new text field value or store Unit. Two kinds only read: kind 13 returns the current
 * image result, and the default returns the key of the first feed item or null. Each branch casts
 * the value it reads, so the state's held type must match the kind the updater was built with.
 */
package app.notifications;

import app.collections.ListHead;
import app.core.Unit;
import app.crop.MutableState;
import app.functions.Function0;
import app.image.ImageResult2;
import app.login.VerifyStep;
import app.ui2.DefaultSpacing;
import app.ui2.TextFieldValue;
import entity.feed.FeedItem;

import java.util.List;

public final class StateUpdater implements Function0 {
    public final int kind;
    public final MutableState state;

    public StateUpdater(MutableState mutableState, int n) {
        this.kind = n;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                String string = null;
                // An empty list makes firstOrNull return null, and the method then returns null
                // instead of reading a key.
                FeedItem feedItem = (FeedItem)ListHead.firstOrNull((List)this.state.getValue());
                if (feedItem != null) {
                    string = feedItem.key;
                }
                return string;
            }
            case 0: {
                this.state.setValue(-1);
                return Unit.INSTANCE;
            }
            case 1: {
                this.state.setValue(-1);
                return Unit.INSTANCE;
            }
            case 2: {
                this.state.setValue(-1);
                return Unit.INSTANCE;
            }
            case 3: {
                // Switches between VerifyCode and Password; any other step leaves the state
                // unchanged.
                if ((VerifyStep)this.state.getValue() == VerifyStep.VerifyCode) {
                    MutableState mutableState = this.state;
                    VerifyStep verifyStep = VerifyStep.Password;
                    mutableState.setValue(verifyStep);
                } else if ((VerifyStep)this.state.getValue() == VerifyStep.Password) {
                    MutableState mutableState = this.state;
                    VerifyStep verifyStep = VerifyStep.VerifyCode;
                    mutableState.setValue(verifyStep);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                // The state must hold a non-null Boolean, because the value read is unboxed before
                // it is negated; kinds 14 and 15 follow the same rule.
                this.state.setValue(!(Boolean)this.state.getValue());
                return Unit.INSTANCE;
            }
            case 5: {
                this.state.setValue(false);
                return Unit.INSTANCE;
            }
            case 6: {
                this.state.setValue(false);
                return Unit.INSTANCE;
            }
            case 7: {
                this.state.setValue(true);
                return Unit.INSTANCE;
            }
            case 8: {
                this.state.setValue(false);
                return Unit.INSTANCE;
            }
            case 9: {
                this.state.setValue(false);
                return Unit.INSTANCE;
            }
            case 10: {
                this.state.setValue(true);
                return Unit.INSTANCE;
            }
            case 11: {
                // Stores Unit.INSTANCE itself as the new value, replacing whatever the state held.
                this.state.setValue((Object)Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 12: {
                // The spacing value is read but not used; the state receives a new TextFieldValue
                // built with no arguments.
                float spacing = DefaultSpacing.value;
                MutableState mutableState = this.state;
                TextFieldValue textFieldValue = new TextFieldValue();
                mutableState.setValue(textFieldValue);
                return Unit.INSTANCE;
            }
            case 13: {
                // Returns the held value cast to ImageResult2 and leaves the state unchanged.
                return (ImageResult2)this.state.getValue();
            }
            case 14: {
                this.state.setValue(!(Boolean)this.state.getValue());
                return Unit.INSTANCE;
            }
            case 15: {
                this.state.setValue(!(Boolean)this.state.getValue());
                return Unit.INSTANCE;
            }
            case 16: {
                this.state.setValue(false);
                return Unit.INSTANCE;
            }
            case 17: {
                this.state.setValue(null);
                return Unit.INSTANCE;
            }
            case 18: {
                this.state.setValue(null);
                return Unit.INSTANCE;
            }
            case 19: {
                this.state.setValue(false);
                return Unit.INSTANCE;
            }
            case 20: {
                this.state.setValue(false);
                return Unit.INSTANCE;
            }
            case 21: {
                this.state.setValue(-1);
                return Unit.INSTANCE;
            }
            case 22: {
                this.state.setValue(-1);
                return Unit.INSTANCE;
            }
            case 23: {
                this.state.setValue(-1);
                return Unit.INSTANCE;
            }
            case 24: {
                this.state.setValue(-1);
                return Unit.INSTANCE;
            }
            case 25: {
                this.state.setValue(-1);
                return Unit.INSTANCE;
            }
            case 26: {
                this.state.setValue(true);
                return Unit.INSTANCE;
            }
            // Kind 27 falls through to the code after the switch, which sets the state to false.
            case 27: 
        }
        this.state.setValue(false);
        return Unit.INSTANCE;
    }
}
