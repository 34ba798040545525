/*
 * Connects a layout holding a list, a next button, a guideline and a secondary button to a view
 * model, but binds only one click listener. The constructor maps the views into a five-slot array,
 * tags the root with this binding and calls invalidateAll, which sets dirty bit 2 and schedules
 * executeBindings. That pass attaches clickListener to the secondary button. Clicks come back
 * through onClick, which sends an unavailable-state event to the model that setFeatureModel
 * stored. dirtyFlags is read and cleared under the object's lock, so a setter on another thread
 * cannot lose its bit during a pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravolor.mobile.layout.feature.FeatureState;
import com.bravolor.mobile.layout.feature.FeatureViewModel;

import callback.ClickListener;
import tv.sensical.android.R;
import viewmodel.BaseViewModel;

public final class FeatureLayoutBinding extends FeatureBindingBase implements ClickListener.ClickCallback {

	/**
	 * Maps the list, the next button and the guideline to slots 2, 3 and 4 of the bindings array;
	 * slot 0 is the root layout.
	 */
	public static final SparseIntArray viewIdMap;
	public final ClickListener clickListener;
	/**
	 * Starts with every bit set, so hasPendingBindings is true even before the constructor's
	 * invalidateAll narrows it to bit 2.
	 */
	public long dirtyFlags = -1L;

	static {
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.rvFeature, 2);
		viewIdMap.put(R.id.btnNext, 3);
		viewIdMap.put(R.id.guideline, 4);
	}

	public FeatureLayoutBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
	}

	private FeatureLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, (Button)bindings[3], (Button)bindings[1], (RecyclerView)bindings[2]);
		Button nextButton = (Button)bindings[3];
		Button otherButton = (Button)bindings[1];
		Guideline guideline = (Guideline)bindings[4];
		RecyclerView featureList = (RecyclerView)bindings[2];
		// Clears the layout tag on this view once mapBindings has read it.
		this.secondaryButton.setTag((Object)null);
		ConstraintLayout rootLayout = (ConstraintLayout)bindings[0];
		rootLayout.setTag((Object)null);
		// Lets a later lookup on the root view find this binding.
		root.setTag(R.id.dataBinding, this);
		// Created with this binding as the callback; onClick does not check the id passed here.
		this.clickListener = new ClickListener(this, 1);
		this.invalidateAll();
	}

	@Override
	public final void onClick(int sourceId) {
		BaseViewModel viewModel = this.featureModel;
		boolean hasViewModel;
		if(viewModel != null) {
			hasViewModel = true;
		} else {
			hasViewModel = false;
		}

		// A click that arrives before any model is set does nothing.
		if(hasViewModel) {
			viewModel.sendEvent(FeatureState.UnavailableState.INSTANCE);
		}

	}

	@Override
	public final void executeBindings() {
		long dirty;
		synchronized(this) {
			dirty = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		// Only the full-rebind bit attaches the listener. A model change (bit 1) on its own leaves
		// this pass with nothing to do, because the listener reads featureModel at click time.
		if((dirty & 2L) != 0L) {
			this.secondaryButton.setOnClickListener(this.clickListener);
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
	public final void setFeatureModel(FeatureViewModel featureModel) {
		this.featureModel = featureModel;
		synchronized(this) {
			this.dirtyFlags |= 1L;
		}

		this.notifyPropertyChanged(17);
		this.requestRebind();
	}

	@Override
	public final boolean setVariable(int variableId, Object value) {
		boolean handled;
		if(17 == variableId) {
			this.setFeatureModel((FeatureViewModel)value);
			handled = true;
		} else {
			handled = false;
		}

		return handled;
	}
}
