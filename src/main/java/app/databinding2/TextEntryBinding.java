/*
 * Binds a text entry row, laid out as several root views, to a TextEntryPresenter. One text view
 * shows the presenter's description and the other shows a title chosen by the presenter's type.
 * setVariable stores the presenter as variable 15, sets dirty bit 1 and schedules a pass, while
 * invalidateAll sets bit 2. executeBindings reads both text values when either bit is set and
 * writes them together.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravolor.mobile.ui.rows.presenters.TextEntryPresenter;

import androidx.databinding.adapters.TextViewBindingAdapter;
import tv.sensical.android.R;

public final class TextEntryBinding extends PresenterBaseBinding {

	public long dirtyFlags = -1L;

	public TextEntryBinding(DataBindingComponent bindingComponent, View[] roots) {
		// The layout has several root views, so mapping walks all of them into two slots and uses
		// no id table.
		this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 2, null, null));
	}

	private TextEntryBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
		super(bindingComponent, roots[0], (TextView)bindings[1], (TextView)bindings[0]);
		((TextView)this.firstView).setTag((Object)null);
		((TextView)this.secondView).setTag((Object)null);
		// Tags each root view with this binding so that any of them can find it.
		this.setRootTag(roots);
		this.invalidateAll();
	}

	@Override
	public final void executeBindings() {
		long dirty;
		synchronized(this) {
			dirty = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		TextEntryPresenter presenter = (TextEntryPresenter)this.viewModel;
		TextEntryPresenter.Type type = null;
		String description = null;
		String title;
		long presenterDirty = dirty & 3L;
		if(presenterDirty != 0L) {
			if(presenter != null) {
				description = presenter.getDescription();
				type = presenter.getType();
			}

			boolean isBenefits;
			// A null presenter leaves type null, which selects the topics title. For example, type
			// BENEFITS with description "x" shows "x" in the first view and the benefits title in
			// the second.
			if(type == TextEntryPresenter.Type.BENEFITS) {
				isBenefits = true;
			} else {
				isBenefits = false;
			}

			if(presenterDirty != 0L) {
				if(isBenefits) {
					dirty |= 8L;
				} else {
					dirty |= 4L;
				}
			}

			if(isBenefits) {
				// Both titles are string resources looked up through the second text view's
				// resources.
				title = ((TextView)this.secondView).getResources().getString(R.string.learning_reports_benefits_copy_title);
			} else {
				title = ((TextView)this.secondView).getResources().getString(R.string.learning_reports_topics_copy_title);
			}
		} else {
			title = null;
		}

		if((dirty & 3L) != 0L) {
			TextViewBindingAdapter.setText((TextView)this.firstView, description);
			TextViewBindingAdapter.setText((TextView)this.secondView, title);
		}

	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			return this.dirtyFlags != 0L;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized(this) {
			this.dirtyFlags = 2L;
		}

		this.requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, Object value) {
		boolean handled;
		if(15 == variableId) {
			TextEntryPresenter presenter = (TextEntryPresenter)value;
			this.viewModel = presenter;
			synchronized(this) {
				this.dirtyFlags |= 1L;
			}

			this.notifyPropertyChanged(15);
			this.requestRebind();
			handled = true;
		} else {
			handled = false;
		}

		return handled;
	}
}
