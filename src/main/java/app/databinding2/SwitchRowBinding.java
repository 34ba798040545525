/*
 * Base binding for a row with a thumbnail, seek bar, title and value text inside a
 * ConstraintLayout. It adds a checked flag and a click listener, whose setters are abstract and
 * supplied by concrete subclasses.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SwitchRowBinding extends ViewDataBinding {

    public final ImageView thumbnail;
    /**
     * Nullable Boolean, assigned only through the abstract setChecked.
     */
    public Boolean checked;
    /**
     * Assigned through the abstract setClickListener.
     */
    public View.OnClickListener clickListener;
    public final ConstraintLayout rootLayout;
    public final SeekBar seekBar;
    public final TextView titleText;
    public final TextView valueText;

    public SwitchRowBinding(Object obj, View view, ImageView imageView, ConstraintLayout constraintLayout, SeekBar seekBar2, TextView textView, TextView textView2) {
        // Field count 0: no observable slots.
        super(obj, view, 0);
        this.thumbnail = imageView;
        this.rootLayout = constraintLayout;
        this.seekBar = seekBar2;
        this.titleText = textView;
        this.valueText = textView2;
    }

    public abstract void setChecked(Boolean bool);

    public abstract void setClickListener(View.OnClickListener onClickListener);
}
