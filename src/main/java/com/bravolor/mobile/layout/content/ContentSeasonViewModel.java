package com.bravolor.mobile.layout.content;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.e0_2;

/**
 * View model that holds the selected season index.
 */
public final class ContentSeasonViewModel extends ViewModel {
    /**
     * Created once with the view model and never reassigned.
     */
    public final androidx.lifecycle.MutableLiveData<Integer> indexLiveData = new androidx.lifecycle.MutableLiveData<>();
}
