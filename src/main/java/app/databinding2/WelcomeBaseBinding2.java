/*
 * Abstract binding base for the welcome layout that holds two buttons, seven images and six text
 * views handed in by a subclass's constructor, plus a settable WelcomeGuestViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bravolor.mobile.layout.welcome.guest.WelcomeGuestViewModel;

public abstract class WelcomeBaseBinding2 extends ViewDataBinding {
    /**
     * The view fields are final and assigned once in the constructor, so a subclass must supply
     * every view when it is built.
     */
    public final Button primaryButton;
    public final Button secondaryButton;
    public final ImageView ivBigKidsOnDemand;
    public final ImageView ivKidsOnDemand;
    public final ImageView ivPreschoolOnDemand;
    public final ImageView ivSensicalGaming;
    public final ImageView ivSensicalJr;
    public final ImageView headerImage;
    public final ImageView ivSensicalMakers;
    /**
     * Not final and not assigned in this class, so it stays null until set.
     */
    public WelcomeGuestViewModel viewModel;
    public final TextView tvBigKidsOnDemand;
    public final TextView tvKidsOnDemand;
    public final TextView tvPreschoolOnDemand;
    public final TextView tvSensicalGaming;
    public final TextView tvSensicalJr;
    public final TextView tvSensicalMakers;

    public WelcomeBaseBinding2(Object obj, View view, Button button, Button button2, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        // The count 1 reserves one local field slot for watching an observable value, such as a
        // LiveData, whose changes arrive through onFieldChange.
        super(obj, view, 1);
        // Arguments map to fields in order: two buttons, then seven images ivBigKidsOnDemand to
        // ivSensicalMakers, then six texts tvBigKidsOnDemand to tvSensicalMakers.
        this.primaryButton = button;
        this.secondaryButton = button2;
        this.ivBigKidsOnDemand = imageView;
        this.ivKidsOnDemand = imageView2;
        this.ivPreschoolOnDemand = imageView3;
        this.ivSensicalGaming = imageView4;
        this.ivSensicalJr = imageView5;
        // The sixth image argument becomes headerImage, which sits between ivSensicalJr and
        // ivSensicalMakers in the field list as well.
        this.headerImage = imageView6;
        this.ivSensicalMakers = imageView7;
        this.tvBigKidsOnDemand = textView;
        this.tvKidsOnDemand = textView2;
        this.tvPreschoolOnDemand = textView3;
        this.tvSensicalGaming = textView4;
        this.tvSensicalJr = textView5;
        this.tvSensicalMakers = textView6;
    }
}
