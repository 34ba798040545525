package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bravolor.mobile.layout.welcome.guest.WelcomeGuestViewModel;

/**
 * Holds view references for the welcome layout. viewModel is the only field that is not final.
 */
public abstract class WelcomeBaseBinding2 extends ViewDataBinding {
    public final Button primaryButton;
    public final Button secondaryButton;
    public final ImageView ivFirst;
    public final ImageView ivSecond;
    public final ImageView ivThird;
    public final ImageView ivFourth;
    public final ImageView ivFifth;
    public final ImageView ivSixth;
    public final ImageView ivSeventh;
    public WelcomeGuestViewModel viewModel;
    public final TextView tvFirst;
    public final TextView tvSecond;
    public final TextView tvThird;
    public final TextView tvFourth;
    public final TextView tvFifth;
    public final TextView tvSixth;

    public WelcomeBaseBinding2(Object obj, View view, Button button, Button button2, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        // Reserves one observable local field slot, passed as the third ViewDataBinding
        // constructor argument.
        super(obj, view, 1);
        // Arguments map to fields in order: two buttons, then seven images ivFirst to ivSeventh,
        // then six texts tvFirst to tvSixth.
        this.primaryButton = button;
        this.secondaryButton = button2;
        this.ivFirst = imageView;
        this.ivSecond = imageView2;
        this.ivThird = imageView3;
        this.ivFourth = imageView4;
        this.ivFifth = imageView5;
        this.ivSixth = imageView6;
        this.ivSeventh = imageView7;
        this.tvFirst = textView;
        this.tvSecond = textView2;
        this.tvThird = textView3;
        this.tvFourth = textView4;
        this.tvFifth = textView5;
        this.tvSixth = textView6;
    }
}
