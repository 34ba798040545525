/*
 * Gives typed access to the views of a media card: poster, thumbnail and badge images, a
 * container, duration, title, subtitle, label and lock texts, an overlay, a divider and a progress
 * view. The constructor stores each one once in a final field. The presenter field is the card's
 * data source, read when the card binds; nothing here observes it for changes.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bravolor.mobile.ui.cards.presenters.MediaCardPresenter;

public abstract class MediaCardBinding10 extends ViewDataBinding {

    /*Child layouts*/
    public final ImageView ivPoster;
    public final ImageView ivThumbnail;
    public final ImageView ivBadge;
    public final RelativeLayout layoutContainer;
    public final TextView tvDuration;
    public final View vOverlay;
    public final TextView tvTitle;
    public final TextView tvSubtitle;
    public final TextView tvLabel;
    public final TextView tvLockInfo;
    public final View vDivider;
    public final View vProgress;
    public MediaCardPresenter presenter;

    /* Ctor */
    public MediaCardBinding10(Object bindingComponent,
                              View root,
                              ImageView ivPoster,
                              ImageView ivThumbnail,
                              ImageView ivBadge,
                              RelativeLayout container,
                              TextView tvDuration,
                              View vOverlay,
                              TextView tvTitle,
                              TextView tvSubtitle,
                              TextView tvLabel,
                              TextView tvLockInfo,
                              View vDivider,
                              View containerProgress
    ) {
        // Zero local field slots, because the card binds plain values and registers no observable
        // fields.
        super(bindingComponent, root, 0);
        this.ivPoster = ivPoster;
        this.ivThumbnail = ivThumbnail;
        this.ivBadge = ivBadge;
        this.layoutContainer = container;
        this.tvDuration = tvDuration;
        this.vOverlay = vOverlay;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvLabel = tvLabel;
        this.tvLockInfo = tvLockInfo;
        this.vDivider = vDivider;
        // The containerProgress argument is kept as vProgress.
        this.vProgress = containerProgress;
    }

}
