/*
 * Binds the forgot-PIN layout to a ForgotPinViewModel. The submit button's enabled state follows
 * the model's submitEnabled LiveData, and the close and submit buttons report clicks back through
 * onClick. dirtyFlags uses bit 1 for a LiveData change, bit 2 for a new view model and bit 4 for a
 * full rebind. Setters and onFieldChange set bits under the lock, and executeBindings takes and
 * clears them in one step. The LiveData is registered as local field 0 during executeBindings, so
 * later changes arrive through onFieldChange and schedule another pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.bravolor.common.ui.view.SensicalEditText;
import com.bravolor.mobile.layout.forgotpin.ForgotPinViewModel;

import callback.ClickListener;
import tv.sensical.android.R;
import viewmodel.BaseViewModel2;
import actions.ForgotPinActions;

public final class ForgotPinBinding extends ForgotPinBaseBinding implements ClickListener.ClickCallback {

	public static final SparseIntArray viewIdMap;
	public final ClickListener submitClickListener;
	public final ClickListener closeClickListener;
	public long dirtyFlags = -1L;

	static {
		// Slots 3 to 5 are found by id; slots 1 and 2 hold the close and submit buttons, whose
		// tags the constructor clears, and slot 0 holds the root layout.
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.tvTitle, 3);
		viewIdMap.put(R.id.descriptionTextView, 4);
		viewIdMap.put(R.id.etForgotPinPassword, 5);
	}

	public ForgotPinBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
	}

	private ForgotPinBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, (SensicalEditText)bindings[5], (AppCompatImageButton)bindings[1], (AppCompatButton)bindings[2]);
		TextView descriptionView = (TextView)bindings[4];
		SensicalEditText passwordInput = (SensicalEditText)bindings[5];
		AppCompatImageButton closeButton = (AppCompatImageButton)bindings[1];
		AppCompatButton submitButton = (AppCompatButton)bindings[2];
		TextView titleView = (TextView)bindings[3];
		this.closeButton.setTag((Object)null);
		ConstraintLayout rootLayout = (ConstraintLayout)bindings[0];
		rootLayout.setTag((Object)null);
		this.submitButton.setTag((Object)null);
		root.setTag(R.id.dataBinding, this);
		// Ids 2 and 1 match the submit and close branches of onClick.
		this.submitClickListener = new ClickListener(this, 2);
		this.closeClickListener = new ClickListener(this, 1);
		this.invalidateAll();
	}

	@Override
	public final void onClick(int sourceId) {
		// Any id other than 1 or 2 is ignored.
		if(sourceId != 1) {
			if(sourceId == 2) {
				ForgotPinViewModel forgotPinViewModel = this.viewModel;
				boolean hasViewModel = false;
				if(forgotPinViewModel != null) {
					hasViewModel = true;
				}

				if(hasViewModel) {
					// The submit action is sent before resetPin is called; both are skipped when
					// no model is set.
					forgotPinViewModel.updateState(ForgotPinActions.SubmitAction.INSTANCE);
					forgotPinViewModel.resetPin();
				}
			}
		} else {
			BaseViewModel2 baseViewModel = this.viewModel;
			boolean hasViewModel;
			if(baseViewModel != null) {
				hasViewModel = true;
			} else {
				hasViewModel = false;
			}

			if(hasViewModel) {
				// Close delegates to navigateBack, which comes from the BaseViewModel2 supertype.
				baseViewModel.navigateBack();
			}
		}

	}

	@Override
	public final void executeBindings() {
		long dirty;
		synchronized(this) {
			dirty = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		ForgotPinViewModel forgotPinViewModel = this.viewModel;
		boolean submitEnabled = false;
		// Mask 7 covers all three bits, so a LiveData change, a new model and a full rebind each
		// cause submitEnabled to be re-read.
		long viewModelDirty = dirty & 7L;
		if(viewModelDirty != 0L) {
			LiveData submitEnabledData;
			if(forgotPinViewModel != null) {
				submitEnabledData = forgotPinViewModel.submitEnabled;
			} else {
				submitEnabledData = null;
			}

			// Registering on every pass moves the observer to the current model's LiveData, or
			// drops it when the model or the LiveData is null.
			this.updateLiveDataRegistration(0, submitEnabledData);
			Boolean enabledValue = null;
			if(submitEnabledData != null) {
				enabledValue = (Boolean)submitEnabledData.getValue();
			}

			// A null model, a null LiveData or a null value each give false. For example, a new
			// model whose submitEnabled holds no value yet leaves the button disabled.
			submitEnabled = ViewDataBinding.safeUnbox(enabledValue);
		}

		// Listeners are set only on a full rebind, since they read the model at click time.
		if((dirty & 4L) != 0L) {
			this.closeButton.setOnClickListener(this.closeClickListener);
			this.submitButton.setOnClickListener(this.submitClickListener);
		}

		if(viewModelDirty != 0L) {
			this.submitButton.setEnabled(submitEnabled);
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
			this.dirtyFlags = 4L;
		}

		this.requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		boolean changed = false;
		// Only local field 0, the submitEnabled LiveData, is observed. Field id 0 means its whole
		// value changed, which sets bit 1 and returns true so the base binding schedules a rebind.
		if(localFieldId != 0) {
			return false;
		} else {
			androidx.lifecycle.LiveData submitEnabledData = (androidx.lifecycle.LiveData)object;
			if(fieldId == 0) {
				synchronized(this) {
					this.dirtyFlags |= 1L;
				}

				changed = true;
			}

			return changed;
		}
	}

	@Override
	public final boolean setVariable(int variableId, Object value) {
		boolean handled;
		// 17 is the view model variable id; any other id returns false to show the variable does
		// not belong to this layout.
		if(17 == variableId) {
			ForgotPinViewModel forgotPinViewModel = (ForgotPinViewModel)value;
			this.viewModel = forgotPinViewModel;
			synchronized(this) {
				this.dirtyFlags |= 2L;
			}

			this.notifyPropertyChanged(17);
			this.requestRebind();
			handled = true;
		} else {
			handled = false;
		}

		return handled;
	}
}
