package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import com.bravolor.mobile.layout.parentalzone.accountinfo.AccountInfoViewModel;

public abstract class AccountInfoBinding4 extends ViewDataBinding {
    public final CardInfoBinding rowOne;

    public final CardInfoBinding rowSeven;

    public final CardInfoBinding rowSix;

    public final CardInfoBinding rowFive;

    public final CardInfoBinding rowFour;

    public final CardInfoBinding rowThree;

    public final AppCompatImageButton buttonBack;

    public final CardInfoBinding rowTwo;

    public AccountInfoViewModel viewModel;

    /**
     * The back button sits between the fifth and sixth rows, so the argument order differs from
     * the field order. Positional callers must follow this constructor.
     */
    public AccountInfoBinding4(Object obj, View view, CardInfoBinding rowOneBinding, CardInfoBinding rowTwoBinding, CardInfoBinding rowThreeBinding, CardInfoBinding rowFourBinding, CardInfoBinding rowFiveBinding, AppCompatImageButton buttonBackImage, CardInfoBinding rowSixBinding, CardInfoBinding rowSevenBinding) {
        // 11 is the local field count handed to ViewDataBinding.
        super(obj, view, 11);
        this.rowOne = rowOneBinding;
        this.rowTwo = rowTwoBinding;
        this.rowThree = rowThreeBinding;
        this.rowFour = rowFourBinding;
        this.rowFive = rowFiveBinding;
        this.buttonBack = buttonBackImage;
        this.rowSix = rowSixBinding;
        this.rowSeven = rowSevenBinding;
    }
}
