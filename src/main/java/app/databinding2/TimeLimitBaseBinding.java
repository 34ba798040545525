/*
 * Abstract holder for a time-limit row binding with one text view and a presenter field for
 * subclasses to set; the 0 given to the base constructor means nothing is observed.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bravolor.mobile.ui.rows.presenters.TimeLimitPresenter;

public abstract class TimeLimitBaseBinding extends ViewDataBinding {

	public TimeLimitPresenter presenter;
	public final TextView textView;

	public TimeLimitBaseBinding(Object bindingComponent, View root, TextView textView) {
		super(bindingComponent, root, 0);
		this.textView = textView;
	}
}
