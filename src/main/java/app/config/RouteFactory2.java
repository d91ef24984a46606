/*
 * Function0 whose id, fixed at construction, selects what each invoke call builds. Most ids return
 * a RouteEntry pairing a route name with a route singleton; others build player objects from the
 * platform application, a layered data store, or flows switched over the data source. Nothing is
 * cached here, so every invoke creates new objects and callers needing one instance must keep the
 * result.
 */
package app.config;

import androidx.media3.exoplayer.ExoPlayer;
import app.dispatch.RouteEntry;
import app.content.NoOpPlugin;
import com.bumptech.glide.ListUtils;
import com.norsatix.meifeng.MeifengApplication;
import collections.EmptyList;
import coroutinesupport.CoroutineDispatchers;
import coroutinesupport.CoroutineLauncher;
import app.sync2.FlowSwitch;
import flow.TransformerKt;
import java.lang.annotation.Annotation;
import java.util.List;
import media.FlagState;
import media.FlagUpdate;
import media.MediaComponents;
import media.MediaComponentsBuilder;
import network.Looper2;
import prefstore.StoreWrapper;
import scheduling.Dispatchers;
import scheduling.Scheduler;
import scope.Scope;
import settings.StateHolder;
import store.MigrationTask;
import store.TransformedFlow2;
import store.Transformer;
import transform.Transform;
import functions.Function0;

public final class RouteFactory2 implements Function0 {
    /**
     * Values 0 to 28 have their own case; every other value takes the default branch.
     */
    public final int id;

    @Override
    public final Object invoke() {
        switch (id) {
            case 0:
                // Each RouteEntry case passes a fresh zero-length Annotation array, so only the
                // name and the singleton differ between these cases.
                return new RouteEntry("com.soltanix.IntroComplain", IntroComplainRoute.INSTANCE, new Annotation[0]);
            case 1:
                return new RouteEntry("com.soltanix.Log", LogRoute.INSTANCE, new Annotation[0]);
            case 2:
                return new RouteEntry("com.soltanix.Maintain", MaintainRoute.INSTANCE, new Annotation[0]);
            case 3:
                return new RouteEntry("com.soltanix.MaintainAdmin", MaintainAdminRoute.INSTANCE, new Annotation[0]);
            case 4:
                return new RouteEntry("com.soltanix.Manager", ManagerRoute.INSTANCE, new Annotation[0]);
            case 5:
                // Cases 5 and 11 read the application field of getPlatform2() at once, so a null
                // platform throws NullPointerException there.
                return new PlayerController(AppSettings.getPlatform2().application);
            case 6:
                MeifengApplication application = AppSettings.getPlatform2().application;
                MediaComponents mediaComponents = new MediaComponentsBuilder(application).build();
                FlagState flagState = mediaComponents.primaryState;
                FlagState flagState2 = mediaComponents.secondaryState;
                // The components are prepared before any flag update is dispatched, and the
                // secondary state is handled before the primary one.
                mediaComponents.prepare();
                // The sent flag is set before dispatch, so a state already marked sent gets no
                // second update; the update carries true, the state's current enabled value and
                // tag 0 here, tag 1 for the primary state.
                if (!flagState2.sent) {
                    flagState2.sent = true;
                    boolean enabled = flagState2.enabled;
                    ((Looper2) flagState2.looper).dispatch(new FlagUpdate(flagState2, true, enabled, 0));
                }
                if (!flagState.sent) {
                    flagState.sent = true;
                    boolean enabled2 = flagState.enabled;
                    ((Looper2) flagState.looper).dispatch(new FlagUpdate(flagState, true, enabled2, 1));
                }
                // ContentUtils.exoPlayer is written before getExoPlayer() is called, and the view
                // model takes whatever that getter then returns.
                ContentUtils.exoPlayer = mediaComponents;
                ExoPlayer exoPlayer = ContentUtils.getExoPlayer();
                return new PlayerViewModel(exoPlayer);
            case 7:
                return new RouteEntry("com.soltanix.Message", MessageRoute.INSTANCE, new Annotation[0]);
            case 8:
                return new RouteEntry("com.soltanix.MessageSetting", MessageSettingRoute.INSTANCE, new Annotation[0]);
            case 9:
                return new RouteEntry("com.soltanix.MyActivities", MyActivitiesRoute.INSTANCE, new Annotation[0]);
            case 10:
                return new RouteEntry("com.soltanix.MyRewardRecord", DataRepository.INSTANCE, new Annotation[0]);
            case 11:
                return new ContextFlowHolder(AppSettings.getPlatform2().application);
            case 12:
                return new RouteEntry("com.soltanix.NewAward", NewAwardRoute.INSTANCE, new Annotation[0]);
            case 13:
                return new RouteEntry("com.soltanix.NewContentReport", BatchProcessor.INSTANCE, new Annotation[0]);
            case 14:
                return new RouteEntry("com.soltanix.NewContentState", NewContentStateRoute.INSTANCE, new Annotation[0]);
            case 15:
                return new RouteEntry("com.soltanix.NewFollower", NewFollowerRoute.INSTANCE, new Annotation[0]);
            case 16:
                return new RouteEntry("com.soltanix.NewLikeFavorite", ContentUploadContinuation.INSTANCE, new Annotation[0]);
            case 17:
                return new RouteEntry("com.soltanix.NewReward", MessageCompanion.INSTANCE, new Annotation[0]);
            case 18:
                return new RouteEntry("com.soltanix.NicknameComplain", NicknameComplainRoute.INSTANCE, new Annotation[0]);
            case 19:
                return new RouteEntry("com.soltanix.OperationsMetrics", OperationsMetricsRoute.INSTANCE, new Annotation[0]);
            case 20:
                return new RouteEntry("com.soltanix.OpsAccountRegister", OpsAccountRegisterRoute.INSTANCE, new Annotation[0]);
            case 21:
                return new RouteEntry("com.soltanix.PasswordSetting", PasswordSettingRoute.INSTANCE, new Annotation[0]);
            case 22:
                return new RouteEntry("com.soltanix.Payout", PayoutRoute.INSTANCE, new Annotation[0]);
            case 23:
                // Case 23 returns a plain String rather than a RouteEntry or other object, so
                // callers cannot cast every result to one type.
                return "[ws] WSPermission 已发送（订阅审核推送；成败看后续 check_count 帧日志）";
            case 24: {
                // Store over the platform state, wrapped twice, with one empty migration step.
                AppPlatform platform = AppSettings.getPlatform2();
                // The platform is wrapped by StateHolder 7, then by StateHolder 9.
                StateHolder holder = new StateHolder(9, new StateHolder(7, platform));
                Scheduler scheduler = CoroutineDispatchers.scheduler;
                // Each call creates its own scope on the io dispatcher with a job from newJob(),
                // so stores from separate calls get separate scopes.
                Scope scope = CoroutineLauncher.createScope(Dispatchers.io.plus(CoroutineLauncher.newJob()));
                // Transform 11 wraps the holder, Transform 10 wraps that, and the Transformer sits
                // on the outer one.
                Transformer transformer = new Transformer(new Transform(10, new Transform(11, holder)));
                NoOpPlugin plugin = new NoOpPlugin();
                List tasks = ListUtils.listOf(new MigrationTask(EmptyList.INSTANCE, null));
                // The flow takes transformer, migration list, plugin and scope in that order, and
                // the result is wrapped in StoreWrapper twice.
                return new StoreWrapper(new StoreWrapper(new TransformedFlow2(transformer, tasks, plugin, scope)));
            }
            case 25:
                // Cases 25 to 28 and the default each call getData() anew and differ only in the
                // FlowSwitch mode number.
                return new FlowSwitch(AppSettings.getDataSource().getData(), 8);
            case 26:
                return new FlowSwitch(AppSettings.getDataSource().getData(), 9);
            case 27:
                return new FlowSwitch(AppSettings.getDataSource().getData(), 7);
            case 28:
                return new FlowSwitch(AppSettings.getDataSource().getData(), 10);
            // Ids from 29 up and all negative ids land here, where the FlowSwitch is also passed
            // through shareFlow.
            default:
                return TransformerKt.shareFlow(new FlowSwitch(AppSettings.getDataSource().getData(), 6));
        }
    }

    public RouteFactory2(int i) {
        this.id = i;
    }
}
