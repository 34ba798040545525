/*
 * Holds direct references to the views of a profile-creation form: a next button, a step progress
 * indicator, an avatar image, a container and three text inputs. The constructor receives views
 * that are already resolved and stores each in a final field, so callers reach them without
 * lookups. The presenter field is a plain mutable slot; nothing here reads it or watches it.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.bravolor.common.ui.view.SensicalEditText;
import com.bravolor.mobile.layout.addprofile.ProfileFormViewModel;
import com.bravolor.mobile.ui.custom.ControlStepProgress;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class AddProfileBinding extends ViewDataBinding {

    public final MaterialButton nextButton;
    public final ControlStepProgress stepProgress;
    public final ShapeableImageView avatarImage;
    /*Texts*/
    public final SensicalEditText firstNameInput;
    public final SensicalEditText lastNameInput;
    public final SensicalEditText birthdayInput;
    public final RelativeLayout layoutContainer;
    public ProfileFormViewModel presenter;

    /* Constructor */
    public AddProfileBinding(Object bindingComponent,
                             View root,
                             MaterialButton button,
                             ControlStepProgress progress,
                             ShapeableImageView image,
                             RelativeLayout container,
                             SensicalEditText firstNameText,
                             SensicalEditText lastNameText,
                             SensicalEditText birthdayText
    ) {
        // The third argument tells the data binding base class to reserve two local observable
        // field slots for this binding.
        super(bindingComponent, root, 2);

        nextButton = button;
        stepProgress = progress;
        avatarImage = image;
        layoutContainer = container;
        firstNameInput = firstNameText;
        lastNameInput = lastNameText;
        birthdayInput = birthdayText;

    }

}
