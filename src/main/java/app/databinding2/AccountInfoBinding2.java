/*
 * Abstract binding base that holds a back button, two switches and an email preferences view model
 * for one layout, leaving the binding work to subclasses.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import com.bravolor.mobile.layout.parentalzone.accountinfo.EmailPreferencesViewModel;
import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class AccountInfoBinding2 extends ViewDataBinding {
    public final AppCompatImageButton backButton;
    public final SwitchMaterial toggleOne;
    public final SwitchMaterial toggleTwo;
    public EmailPreferencesViewModel viewModel;

    public AccountInfoBinding2(Object obj, View view, AppCompatImageButton appCompatImageButton, SwitchMaterial switchMaterial, SwitchMaterial switchMaterial2) {
        // The 2 reserves two observable slots that a subclass can register data in; the three
        // views are stored exactly as passed.
        super(obj, view, 2);
        this.backButton = appCompatImageButton;
        this.toggleOne = switchMaterial;
        this.toggleTwo = switchMaterial2;
    }
}
