/*
 * Serializable item description that names the view class used to show it.
 */
package com.bravolor.mobile.ui;

import java.io.Serializable;

public abstract class ViewDescriptor<T> implements Serializable {
    public abstract Class<? extends T> getViewClass();
}
