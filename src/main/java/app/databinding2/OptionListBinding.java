/*
 * Holds the RecyclerView of an option-list binding and passes zero observable-field slots to the
 * data-binding base class.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OptionListBinding extends ViewDataBinding {
  public final RecyclerView optionList;

  public OptionListBinding(Object _bindingComponent, View _root, RecyclerView optionList) {
    super(_bindingComponent, _root, 0);
    this.optionList = optionList;
  }
}
