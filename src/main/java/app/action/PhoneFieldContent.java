/*
 * Composes a column that shows a labelled phone number, an input field wired to a view model and
 * callbacks, and a small gap below the field. The field's inner content is a ContentLambda3 built
 * from the timing values, the view model, the click callback and three state holders. Those values
 * are kept here only so they can be handed on each time invoke runs. When the change flags allow,
 * the whole column is emitted; otherwise its group is skipped.
 */
package app.action;

import app.crop.Composer;
import app.crop.ComposerImpl;
import app.crop.ComposerKt;
import app.crop.CompositionLocalMap;
import app.crop.MutableState;
import app.crop.StateHolder;
import app.function.Function1;
import app.function.Function2;
import app.lambda.ComposableFactory;
import app.lambda.ComposableLambda;
import app.lang.Unit;
import app.layout.ArrangementHolder;
import app.layout.ColumnLayout;
import app.layout.ColumnPolicy;
import app.modifier.AlignmentCompanion;
import app.modifier.ComposedModifierKt;
import app.modifier.Modifier;
import app.modifier.ModifierCompanion;
import app.node.ComposeNodeKeys;
import app.node.NodeFactory;
import app.ui2.TextKt;
import app.ui3.AccountScreensKt;

/**
 * Captures everything the column needs; all fields are final and are read only in invoke.
 */
public final class PhoneFieldContent implements Function2 {
    public final String phone;
    public final RegisterViewModel fieldState;
    public final String label;
    public final Function1 onChange;
    public final Function1 onAction;
    /**
     * Boxed and nullable; it is passed unchanged to ContentLambda3 together with duration.
     */
    public final Long startTime;
    public final long duration;
    public final Function1 onClick;
    /**
     * Declared as StateHolder while the constructor receives a MutableState; it is only forwarded
     * to ContentLambda3.
     */
    public final StateHolder style;
    public final MutableState leadingIcon;
    public final MutableState trailingIcon;

    public PhoneFieldContent(String phone, RegisterViewModel fieldState, String label, Function1 onChange, Function1 onAction, Long l, long j6, Function1 onClick, MutableState style, MutableState mutableState, MutableState mutableState2) {
        this.phone = phone;
        this.fieldState = fieldState;
        this.label = label;
        this.onChange = onChange;
        this.onAction = onAction;
        this.startTime = l;
        this.duration = j6;
        this.onClick = onClick;
        this.style = style;
        this.leadingIcon = mutableState;
        this.trailingIcon = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // When shouldExecute returns false, the whole column is skipped through skipToGroupEnd.
        if (composerImpl.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(ArrangementHolder.top, AlignmentCompanion.start, composer, 0);
            int compositeKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap currentCompositionLocalMap = composerImpl.currentCompositionLocalMap();
            Modifier modifierComposed = ComposedModifierKt.materialize(composer, ModifierCompanion.INSTANCE);
            NodeFactory nodeFactory = ComposeNodeKeys.constructor;
            // Emits the column layout node
            composerImpl.startReusableNode();
            // A new node is created only while inserting; on recomposition the existing node is
            // reused before its properties are set.
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposerKt.set(composer, columnPolicy, ComposeNodeKeys.setMeasurePolicy);
            ComposerKt.set(composer, currentCompositionLocalMap, ComposeNodeKeys.setLocalMap);
            ComposerKt.setInt(composer, compositeKeyHash, ComposeNodeKeys.setHash);
            ComposerKt.emitNode(composer, ComposeNodeKeys.applyHash);
            ComposerKt.set(composer, modifierComposed, ComposeNodeKeys.setModifier);
            // Prefixes the phone number with a fixed label. A null phone would be shown as the
            // characters "null" after the label.
            TextKt.Text("手机号：" + this.phone, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            RegisterViewModel registerViewModel = this.fieldState;
            // Builds the field's inner content. The same view model instance goes to both this
            // content and InputField.
            ComposableLambda content = ComposableFactory.create(1870291973, new ContentLambda3(this.startTime, this.duration, registerViewModel, this.onClick, this.style, this.leadingIcon, this.trailingIcon), composer);
            AccountScreensKt.InputField(registerViewModel, this.label, this.onChange, this.onAction, null, content, composer, 196608);
            // Gap after the field. end(true) below closes the column, so all three children must
            // be emitted first.
            AccountScreensKt.VerticalGap(3, composer, 6);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
