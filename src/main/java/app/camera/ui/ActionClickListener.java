/*
 * Runs one of several unrelated click actions, chosen by the integer action code given at
 * construction, and casts target to the type that code expects. Code 0 steps a holder's index and
 * code 1 flips a response's sound flag. Codes 2 and 4 rebuild the player's track parameters and
 * close the track dialog. Code 3 maps the clicked row's adapter position to an options submenu,
 * and any other code refreshes a Constants object and may start its show or hide animator. Each
 * branch casts target without checking, so the code and target type must match.
 */
package app.camera.ui;

import app.playback.base.BasePlayer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norsatix.meifeng.R;

import playerapi.PlayerHandle;
import playerapi.TrackParams;

import playerimpl.Player;

import playerui.ComposeBindings;
import playerui.Constants;
import playerui.FlowDelegate;
import playerui.HashTagTimelineParams;
import playerui.Response;
import playerui.TrackOptions;

import trackselection.TrackParamsBuilder;
import trackselection.TrackParamsImpl;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Any value other than 0 through 4 takes the default branch.
     */
    public final int action;
    /**
     * Object the chosen branch casts and acts on; a mismatched type throws ClassCastException on
     * click.
     */
    public final Object target;

    public ActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                Holder holder = (Holder) target;
                holder.index++;

                // Cycles the index through 33..35
                if (holder.index > 35) {
                    // For example, index 35 becomes 36 and is reset here to 33 before the redraw.
                    holder.index = 33;
                }

                holder.refreshView();
                break;

            case 1:
                Response response = (Response) target;
                // The toggle goes through the setter rather than writing the field, so the
                // setter's own handling of the change runs as well.
                response.setSoundEnabled(!response.soundEnabled);
                break;

            case 2:
                response = ((FlowDelegate) target).response;
                PlayerHandle player = response.player;
                // The branch runs only when a player exists and reports track 29 as selected;
                // otherwise the click does nothing and the dialog stays open.
                if (player != null && ((BasePlayer) player).isTrackSelected(29)) {
                    TrackParams trackParams = ((Player) response.player).getTrackParams();
                    PlayerHandle handle = response.player;

                    TrackParamsImpl params = (TrackParamsImpl) trackParams;
                    // getClass() throws NullPointerException if the parameters are null, before
                    // the builder copies them.
                    params.getClass();
                    TrackParamsBuilder builder = new TrackParamsBuilder(params);
                    // The new parameters target track type 1 with its override turned off, and
                    // they replace the player's current ones.
                    builder.setTrackType(1);
                    builder.setOverrideEnabled(1, false);

                    ((Player) handle).setTrackParameters(builder.build());

                    HashTagTimelineParams labels = response.trackNames;
                    String string = response.getResources().getString(R.string.exo_track_selection_auto);
                    // Slot 1 of the label array takes the localized auto-selection text, so the
                    // menu shows the reset choice.
                    labels.labels[1] =  string;

                    response.dialog.dismiss();
                }

                break;

            case 3:
                ComposeBindings bindings = (ComposeBindings) target;
                Response response1 = bindings.response;
                RecyclerView.Adapter itemCount = bindings.adapter;
                // The position stays -1 unless the clicked holder is still attached to the adapter
                // it was bound to.
                int position = -1;
                if (itemCount != null) {
                    RecyclerView recyclerView = bindings.recyclerView;
                    if (recyclerView != null) {
                        RecyclerView.Adapter adapter = recyclerView.getAdapter();
                        if (adapter != null) {
                            position = bindings.recyclerView.G(bindings);
                            // A stale binding, where the recycler view now shows a different
                            // adapter, is treated the same as having no position.
                            if (position == -1 || bindings.adapter != adapter) {
                                position = -1;
                            }
                        }
                    }
                }

                View anchorView = response1.anchorView;

                // Position 0 opens the audio options and 1 opens the text options; -1 or any other
                // row only closes the dialog.
                if (position == 0) {
                    TrackOptions audioItem = response1.audioOptions;
                    // getClass() throws NullPointerException if no anchor view is set, before
                    // applySelection uses it.
                    anchorView.getClass();
                    response1.applySelection(audioItem, anchorView);
                } else if (position == 1) {
                    FlowDelegate textItem = response1.textOptions;
                    anchorView.getClass();
                    response1.applySelection(textItem, anchorView);
                } else {
                    response1.dialog.dismiss();
                }

                break;

            case 4:
                response = ((FlowDelegate) target).response;
                player = response.player;
                if (player != null && ((BasePlayer) player).isTrackSelected(29)) {
                    TrackParams trackParams = ((Player) response.player).getTrackParams();
                    PlayerHandle handle = response.player;

                    TrackParamsImpl params = (TrackParamsImpl) trackParams;
                    params.getClass();
                    TrackParamsBuilder builder = new TrackParamsBuilder(params);
                    // Unlike code 2, this clears everything for track type 3: overrides, disabled
                    // tracks and the selection are all reset before the parameters are applied.
                    builder.setTrackType(3);
                    builder.clearOverrides();
                    builder.resetDisabledTracks();
                    builder.resetSelection();

                    ((Player) handle).setTrackParameters(builder.build());

                    response.dialog.dismiss();
                }

                break;

            default:
                Constants constants = (Constants) target;
                constants.refresh();
                // The view id picks the direction; a click from any other view refreshes without
                // animating.
                if (view.getId() == R.id.exo_overflow_show) {
                    constants.showAnimator.start();
                } else if (view.getId() == R.id.exo_overflow_hide) {
                    constants.hideAnimator.start();
                }
        }
    }
}
