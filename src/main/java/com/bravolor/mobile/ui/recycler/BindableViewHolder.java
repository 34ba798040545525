package com.bravolor.mobile.ui.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bravolor.mobile.ui.ViewDescriptor;

/**
 * content is the same view passed to the superclass as the item view.
 */
public abstract class BindableViewHolder<T extends ViewDescriptor<?>, C extends View> extends RecyclerView.ViewHolder {

    public final C content;

    public BindableViewHolder(final C content) {
        super(content);
        this.content = content;
    }

    /**
     * Called with the adapter position of the item being bound.
     */
    public abstract void bind(T data, int position);

    public C getContent() {
        return content;
    }
}
