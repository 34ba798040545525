/*
 * Binds a profiles screen made of a title and a RecyclerView, without putting any data into its
 * views. The constructor maps three slots (root, title, list), hands the list to the base class,
 * tags the root and invalidates; executeBindings only clears the dirty flag. For variable 17,
 * setVariable stores a ProfilesViewModel without setting a dirty bit or requesting a rebind, and
 * no code in executeBindings reads it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravolor.mobile.layout.parentalzone.profiles.ProfilesViewModel;

import tv.sensical.android.R;

public final class ProfilesBinding3 extends ProfilesBinding {

	public static final SparseIntArray viewIdMap;
	public long dirtyFlags = -1L;

	static {
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.tvTitle, 1);
		viewIdMap.put(R.id.rvProfiles, 2);
	}

	public ProfilesBinding3(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
	}

	private ProfilesBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The first view passed to the base class is null; the title view is kept only as a local.
		super(bindingComponent, root, null, (RecyclerView)bindings[2]);
		RecyclerView profilesList = (RecyclerView)bindings[2];
		TextView titleView = (TextView)bindings[1];
		ConstraintLayout rootLayout = (ConstraintLayout)bindings[0];
		rootLayout.setTag((Object)null);
		root.setTag(R.id.dataBinding, this);
		this.invalidateAll();
	}

	@Override
	public final void executeBindings() {
		synchronized(this) {
			this.dirtyFlags = 0L;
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
		if(17 == variableId) {
			ProfilesViewModel viewModel = (ProfilesViewModel)value;
			this.viewModel = viewModel;
			handled = true;
		} else {
			handled = false;
		}

		return handled;
	}
}
