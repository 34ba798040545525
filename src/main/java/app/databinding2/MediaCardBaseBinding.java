/*
 * Abstract holder for a media card binding with two image views, two text views and a presenter
 * field for subclasses to fill. The 0 given to the base constructor means no LiveData or
 * observable fields are watched.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bravolor.mobile.ui.cards.presenters.MediaCardPresenter;

public abstract class MediaCardBaseBinding extends ViewDataBinding {

	public MediaCardPresenter presenter;
	public final ImageView leftImage;
	public final ImageView rightImage;
	public final TextView primaryText;
	public final TextView secondaryText;

	public MediaCardBaseBinding(Object bindingComponent, View root, ImageView leftImage, ImageView rightImage, TextView primaryText, TextView secondaryText) {
		super(bindingComponent, root, 0);
		this.leftImage = leftImage;
		this.rightImage = rightImage;
		this.primaryText = primaryText;
		this.secondaryText = secondaryText;
	}
}
