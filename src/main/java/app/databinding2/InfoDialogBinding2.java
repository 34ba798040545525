/*
 * Binds a fixed info dialog layout with a logo, title, content text and OK button, none of which
 * take data. The constructor maps the five views, tags the root and invalidates. executeBindings
 * only clears the dirty flag, so hasPendingBindings becomes false after the first pass and stays
 * false until invalidateAll runs again. onFieldChange never reports a change.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.InfoDialogBindingBase;
import tv.sensical.android.R;

public final class InfoDialogBinding2 extends InfoDialogBindingBase {

	public static final SparseIntArray viewIdMap;
	public long dirtyFlags = -1L;

	static {
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.ivLogo, 1);
		viewIdMap.put(R.id.tvTitle, 2);
		viewIdMap.put(R.id.tvContent, 3);
		viewIdMap.put(R.id.btnOk, 4);
	}

	public InfoDialogBinding2(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
	}

	private InfoDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root);
		Button okButton = (Button)bindings[4];
		ImageView logoView = (ImageView)bindings[1];
		TextView contentView = (TextView)bindings[3];
		TextView titleView = (TextView)bindings[2];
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
			this.dirtyFlags = 1L;
		}

		this.requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, Object value) {
		// Returns true for any id without storing the value, so setting a variable on this binding
		// never fails even though nothing is kept.
		return true;
	}
}
