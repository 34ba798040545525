/*
 * Base binding for a full-name form layout. It holds the back button and the first and last name
 * inputs, plus a mutable FullNameViewModel that a concrete subclass reads when binding and
 * handling clicks.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import com.bravolor.common.ui.view.SensicalEditText;
import com.bravolor.mobile.layout.parentalzone.accountinfo.FullNameViewModel;

public abstract class AccountInfoBinding3 extends ViewDataBinding {

    public final AppCompatImageButton backButton;
    public final SensicalEditText firstNameInput;
    public final SensicalEditText lastNameInput;
    public FullNameViewModel viewModel;

    public AccountInfoBinding3(Object obj, View view, SensicalEditText sensicalEditText, SensicalEditText sensicalEditText2, AppCompatImageButton appCompatImageButton) {
        // The third argument, 1, is the number of observable field slots. The subclass uses slot 0
        // for the view model's submitEnabled LiveData.
        super(obj, view, 1);
        this.firstNameInput = sensicalEditText;
        this.lastNameInput = sensicalEditText2;
        this.backButton = appCompatImageButton;
    }
}
