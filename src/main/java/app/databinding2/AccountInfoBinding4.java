/*
 * Abstract data-binding holder for an account information screen: it keeps seven included card-row
 * bindings, a back button and a view model that can be assigned later. A concrete subclass must
 * supply the binding logic, because this class only stores what its constructor receives.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import com.bravolor.mobile.layout.parentalzone.accountinfo.AccountInfoViewModel;

public abstract class AccountInfoBinding4 extends ViewDataBinding {
    public final CardInfoBinding rowChangePin;

    public final CardInfoBinding rowPhone;

    public final CardInfoBinding rowPassword;

    public final CardInfoBinding rowFullName;

    public final CardInfoBinding rowEmailPreferences;

    public final CardInfoBinding rowProfileName;

    public final AppCompatImageButton backButton;

    public final CardInfoBinding rowConnectedDevices;

    public AccountInfoViewModel viewModel;

    /**
     * Arguments are matched by position, not by field order. The first card goes to rowChangePin,
     * the second to rowConnectedDevices and the sixth and seventh to rowPassword and rowPhone, so
     * callers must pass the rows in exactly this sequence.
     */
    public AccountInfoBinding4(Object obj, View view, CardInfoBinding rowOneBinding, CardInfoBinding rowTwoBinding, CardInfoBinding rowThreeBinding, CardInfoBinding rowFourBinding, CardInfoBinding rowFiveBinding, AppCompatImageButton buttonBackImage, CardInfoBinding rowSixBinding, CardInfoBinding rowSevenBinding) {
        // The 11 tells ViewDataBinding how many observable slots to reserve for change listeners.
        super(obj, view, 11);
        this.rowChangePin = rowOneBinding;
        this.rowConnectedDevices = rowTwoBinding;
        this.rowProfileName = rowThreeBinding;
        this.rowEmailPreferences = rowFourBinding;
        this.rowFullName = rowFiveBinding;
        this.backButton = buttonBackImage;
        this.rowPassword = rowSixBinding;
        this.rowPhone = rowSevenBinding;
    }
}
