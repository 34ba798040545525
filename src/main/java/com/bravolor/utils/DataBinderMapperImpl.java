/*
 * Data binding mapper with no layouts of its own: collectDependencies hands lookups to the base
 * adapters mapper, getLayoutId always gives 0, and only id 0 has a name. While emptyTags stays
 * empty its get returns 0, so both getDataBinder checks return null.
 */
package com.bravolor.utils;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
    public static final SparseIntArray emptyTags = new SparseIntArray(0);

    @Override
    public final List<androidx.databinding.DataBinderMapper> collectDependencies() {
        ArrayList<androidx.databinding.DataBinderMapper> arrayList = new ArrayList<>(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View view, int localizedLayoutId) {
        // Throws only when the id maps to a positive value and the view has no tag; an unknown id,
        // which gives 0, returns null.
        if ((emptyTags.get(localizedLayoutId) <= 0 || view.getTag() != null)) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public final ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View[] views, int layoutId) {
        // An empty array skips the check, and only the first view's tag is tested.
        if (views.length != 0 && emptyTags.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // Id 0 is named "_all", and every other id gets null.
        return localId == 0 ? "_all" : null;
    }
}
