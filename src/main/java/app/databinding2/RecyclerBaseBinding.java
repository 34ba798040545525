/*
 * Abstract holder for a binding whose only bound view is a RecyclerView; the 0 given to the base
 * constructor means nothing is observed.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBaseBinding extends ViewDataBinding {

	public final RecyclerView recyclerView;

	public RecyclerBaseBinding(Object bindingComponent, View root, RecyclerView recyclerView) {
		super(bindingComponent, root, 0);
		this.recyclerView = recyclerView;
	}
}
