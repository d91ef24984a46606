/*
 * A no-argument factory whose kind, fixed at construction, picks what invoke builds or does. The
 * kinds cover a main-thread Handler, case-insensitive date and time formatters, fresh state
 * holders and mutable states with initial values, and serializers built on ParserOptions(3, false)
 * builders. They also cover a playback-speed step action and defaults that throw
 * IllegalStateException. DrawableUtils passes kind 0 to a lazy value, and FileViewer wraps kind 1
 * in its previewProvider. Kinds above 28 fall to the default branch and return null.
 */
package app.ui.screen;

import app.parser.ParserOptions;

import app.datetime.DateFormats;
import app.datetime.FormatterFactory;

import app.format.BaseBuilder;
import app.format.ContextualBuilder;
import app.format.ContextualSerializer;
import app.format.DateTimeBuilder;
import app.format.DateTimeSerializer;
import app.format.DescriptorHolder;
import app.format.ElementHelper;
import app.format.Helpers;
import app.format.MapHelper;
import app.format.Module;
import app.format.ModuleBuilder;
import app.format.ModuleHolder;
import app.format.ObjectBuilder;
import app.format.ObjectSerializer;
import app.format.ParamFactory;
import app.format.PolymorphicBuilder;
import app.format.PolymorphicSerializer;
import app.format.Utils;

import app.border.BorderDefaults;
import app.border.BorderStyle;
import app.border.ConfigLambda;
import app.border.ListStateHolder;
import app.border.StateHolder;
import app.chat.ui.ChatMessageViewsKt;
import app.config.PlayerController;
import app.config.ServiceLocator;
import app.crop.ComposerKt;
import app.crop.LocalValue;
import app.crop.NewAwardRoute;
import app.lifecycle.ViewModelStoreLocal;
import app.preview.ReportCommentCardKt;
import app.preview.ThemeTypographyKt;

import androidx.datastore.preferences.protobuf.i0_2;

import android.os.Handler;
import android.os.Looper;

import app.playback.SpeedParam;

import java.util.List;

import app.lang.Unit;

import app.player.PlayerApi;

import app.function.Function0;
import app.function.Function1;

public final class ValueSupplier implements Function0 {
    public final int kind;


    public ValueSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // A new Handler on the main Looper is created on every call, so a caller that
                // needs a single instance must keep it.
                return new Handler(Looper.getMainLooper());
            case 1:
                {
                    // Kind 1 always yields null.
                    NewAwardRoute provider = FileViewer.previewProvider;
                    return null;
                }
            case 2:
                // Kinds 2, 10 and 13 never return; each call throws IllegalStateException with its
                // own message.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 3:
                return DateFormats.date(DateFormats.newBuilder()
                        .parseCaseInsensitive())
                    .toFormatter();
            case 4:
                return DateFormats.newBuilder()
                        .parseCaseInsensitive()
                        .appendOffsetId()
                        .toFormatter();
            case 5:
                return DateFormats.time(DateFormats.newBuilder()
                        .parseCaseInsensitive())
                        .toFormatter();
            case 6:
                return FormatterFactory.get();
            case 7:
                {
                    LocalValue local = BorderDefaults.local;
                    return BorderStyle.INSTANCE;
                }
            case 8:
                // Kinds 8, 9, 11, 12 and 23 to 26 return a new object on each call, so every
                // caller owns its own holder or state. The states start at null, false or the
                // empty string.
                return new StateHolder();
            case 9:
                return new ListStateHolder(0);
            case 10:
                throw new IllegalStateException("ReportViewModel not provided");
            case 11:
                return ComposerKt.mutableStateOf(null);
            case 12:
                return ComposerKt.mutableStateOf(Boolean.FALSE);
            case 13:
                throw new IllegalStateException("SettingViewModel not provided");

            case 14:
                {
                    // Kinds 14, 15 and 21 build formats from header and footer parts, and 14 and
                    // 15 also add a suffix. Kinds 14 and 21 place an i0_2.g call with '-' after
                    // the header, and 14 adds a second one before the suffix. Kind 15 has none.
                    DateTimeBuilder builder = new DateTimeBuilder(new ParserOptions(3, false));
                    Helpers.addHeader(builder);
                    i0_2.g(builder, '-');
                    Helpers.addFooter(builder);
                    i0_2.g(builder, '-');
                    Utils.addSuffix(builder);
                    return new DateTimeSerializer(builder.build());
                }

            case 15:
                {
                    DateTimeBuilder builder = new DateTimeBuilder(new ParserOptions(3, false));
                    Helpers.addHeader(builder);
                    Helpers.addFooter(builder);
                    Utils.addSuffix(builder);
                    return new DateTimeSerializer(builder.build());
                }

            case 16:
                {
                    // Registers the module from ModuleHolder.create before the i0_2.e call. It
                    // then sets the descriptor to the ContextualSerializer held by
                    // DescriptorHolder, and the cast fails if that holder yields another type.
                    PolymorphicBuilder builder = new PolymorphicBuilder(new ParserOptions(3, false));

                    builder.addModule(ModuleHolder.create());

                    i0_2.e(builder,
                            new Function1[]{new ConfigLambda(26)}
                            , new ConfigLambda(27)
                    );


                    builder.setDescriptor((ContextualSerializer) DescriptorHolder.INSTANCE.getValue());

                    return new PolymorphicSerializer(builder.build());

                }

            case 17:
                {
                    // Adds a primitive part and a value part with an i0_2.g call taking ':'
                    // between them, then makes an i0_2.e call with ConfigLambda kinds 28 and 29.
                    ContextualBuilder builder = new ContextualBuilder(new ParserOptions(3, false));
                    ElementHelper.addPrimitive(builder);
                    i0_2.g(builder, ':');
                    ElementHelper.addValue(builder);
                    i0_2.e(builder,
                            new Function1[]{new ConfigLambda(28)},
                            new ConfigLambda(29));
                    return new ContextualSerializer(builder.build());
                }

            case 18:
                {
                    // Kinds 18 and 19 differ only in the ParamFactory kinds passed to i0_2.e: 6
                    // and 7 against 8 and 9. Kind 20 instead adds map keys and then values.
                    BaseBuilder builder = new ObjectBuilder(new ParserOptions(3, false));

                    i0_2.e(builder,
                            new Function1[]{new ParamFactory(6)},
                            new ParamFactory(7));

                    return new ObjectSerializer(builder.build());

                }

            case 19:
                {
                    BaseBuilder builder = new ObjectBuilder(new ParserOptions(3, false));

                    i0_2.e(builder, new Function1[]{
                                    new ParamFactory(8)},
                            new ParamFactory(9));

                    return new ObjectSerializer(builder.build());

                }

            case 20:
                {
                    ObjectBuilder builder = new ObjectBuilder(new ParserOptions(3, false));

                    {
                        MapHelper.addKeys(builder);

                        MapHelper.addValues(builder);
                    }

                    return new ObjectSerializer(builder.build());
                }

            case 21:
                {
                    ModuleBuilder builder = new ModuleBuilder(new ParserOptions(3, false));
                    Helpers.addHeader(builder);
                    i0_2.g(builder, '-');
                    Helpers.addFooter(builder);
                    return new Module(builder.build(), 1);
                }

            case 22:
                {
                    // switches to the next step in the list, wrapping around at the end
                    List steps = ChatMessageViewsKt.scaleSteps;
                    // indexOf gives -1 when the current volume value is not in scaleSteps. The
                    // next index then becomes (-1 + 1) % size = 0, so the first step is chosen.
                    // The list must not be empty, because its size is the divisor.
                    int indexOf = steps.indexOf(ServiceLocator.getInstance().volume.getValue());
                    PlayerController playerc = ServiceLocator.getInstance();
                    float speed = ((Number) steps.get((indexOf + 1) % steps.size())).floatValue();
                    PlayerApi player = playerc.player;
                    // Without a player the speed is computed but not applied, and Unit is still
                    // returned.
                    if (player != null) {
                        player.setPlaybackParameters(new SpeedParam(speed));
                    }
                    return Unit.INSTANCE;
                }
            case 23:
                return ComposerKt.mutableStateOf("");
            case 24:
                return ComposerKt.mutableStateOf(Boolean.FALSE);

            case 25:
                return ComposerKt.mutableStateOf(Boolean.FALSE);

            case 26:
                return ComposerKt.mutableStateOf(Boolean.FALSE);

            case 27:
                // Kind 27 and the default branch both return null, while kind 28 returns
                // ReportCommentCardKt's previewProvider.
                return null;
                case 28:
                    {
                        NewAwardRoute route = ThemeTypographyKt.previewProvider;
                        return ReportCommentCardKt.previewProvider;
                    }
            default:
                {
                    LocalValue previewProvider = ViewModelStoreLocal.previewProvider;
                    return null;
                }
        }
    }
}
