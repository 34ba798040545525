/*
 * RecyclerView holder that keeps its root view and leaves binding a ViewDescriptor item at an
 * adapter position to subclasses.
 */
package com.bravolor.mobile.ui.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bravolor.mobile.ui.ViewDescriptor;

public abstract class BindableViewHolder<T extends ViewDescriptor<?>> extends RecyclerView.ViewHolder {

    /**
     * The same view the superclass stores as itemView.
     */
    public final View content;

    public BindableViewHolder(final View content) {
        super(content);
        this.content = content;
    }

    public abstract void bind(T data, int position);

    public View getContent() {
        return content;
    }
}
