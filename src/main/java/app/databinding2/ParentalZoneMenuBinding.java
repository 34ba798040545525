/*
 * Declares the views of a parental zone menu as final fields set once in the constructor, plus a
 * ParentalZoneHomeViewModel field. The constructor does no binding itself and reserves ten
 * observable slots for a subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import com.bravolor.mobile.layout.parentalzone.ParentalZoneHomeViewModel;

/**
 * Holds ten included option rows and a close button for a subclass that binds menuPresenter.
 */
public abstract class ParentalZoneMenuBinding extends ViewDataBinding {

    public final ProfileBinding optionOne;

    public final ProfileBinding optionTwo;

    public final ProfileBinding optionThree;

    public final ProfileBinding optionFour;

    public final ProfileBinding optionFive;

    public final ProfileBinding optionSix;

    public final AppCompatImageButton closeButton;

    public final ProfileBinding optionSeven;

    public final LinearLayout optionsContainer;

    public final ProfileBinding optionEight;

    public final ProfileBinding optionNine;

    public final ProfileBinding optionTen;

    public ParentalZoneHomeViewModel menuPresenter;

    /**
     * Ten of the twelve parameters share the type ProfileBinding, so the compiler cannot catch
     * swapped rows. Callers must follow the exact order, in which closeButton comes seventh and
     * optionsContainer ninth.
     */
    public ParentalZoneMenuBinding(Object _bindingComponent, View _root,
            ProfileBinding optionOne, ProfileBinding optionTwo, ProfileBinding optionThree,
            ProfileBinding optionFour, ProfileBinding optionFive, ProfileBinding optionSix,
            AppCompatImageButton closeButton, ProfileBinding optionSeven,
            LinearLayout optionsContainer, ProfileBinding optionEight, ProfileBinding optionNine,
            ProfileBinding optionTen) {
        // Ten local fields are reserved for the values a subclass observes.
        super(_bindingComponent, _root, 10);
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.optionThree = optionThree;
        this.optionFour = optionFour;
        this.optionFive = optionFive;
        this.optionSix = optionSix;
        this.closeButton = closeButton;
        this.optionSeven = optionSeven;
        this.optionsContainer = optionsContainer;
        this.optionEight = optionEight;
        this.optionNine = optionNine;
        this.optionTen = optionTen;
    }
}
