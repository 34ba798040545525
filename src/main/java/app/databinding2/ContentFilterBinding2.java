/*
 * Abstract binding holder for a content filter profile item: it keeps an icon, a badge image, a
 * label and a presenter that can be assigned later.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bravolor.mobile.ui.rows.presenters.ContentFilterProfilePresenter;

public abstract class ContentFilterBinding2 extends ViewDataBinding {
    public final ImageView ivIcon;

    public final ImageView ivBadge;

    public final TextView tvLabel;

    public ContentFilterProfilePresenter presenter;

    /**
     * Zero observable slots are reserved. The two images are taken in order, icon first and then
     * badge.
     */
    public ContentFilterBinding2(Object obj, View view, ImageView imageView, ImageView imageView2, TextView textView) {
        super(obj, view, 0);
        this.ivIcon = imageView;
        this.ivBadge = imageView2;
        this.tvLabel = textView;
    }
}
