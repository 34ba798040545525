/*
 * Exposes the player layout's container, poster image, controls, subtitle and surface views as
 * final fields, and registers no observable fields with ViewDataBinding.
 */
package app.databinding2;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bravolor.mobile.ui.custom.PlayerControlsView;
import com.google.android.exoplayer2.ui.SubtitleView;

public abstract class PlayerBinding extends ViewDataBinding {

    @NonNull public final PlayerControlsView controlsView;
    @NonNull public final ConstraintLayout playerContainer;
    @NonNull public final ImageView posterView;
    @NonNull public final SubtitleView subtitleView;
    @NonNull public final SurfaceView surfaceView;

    /**
     * Arguments are positional: container, poster, controls, subtitles, surface. This differs from
     * the field declaration order, so callers must follow the parameter list rather than the
     * fields.
     */
    public PlayerBinding(Object bindingComponent, View root, ConstraintLayout playerContainer, ImageView posterView, PlayerControlsView controlsView, SubtitleView subtitleView, SurfaceView surfaceView) {
        super(bindingComponent, root, 0);
        this.playerContainer = playerContainer;
        this.posterView = posterView;
        this.controlsView = controlsView;
        this.subtitleView = subtitleView;
        this.surfaceView = surfaceView;
    }
}
