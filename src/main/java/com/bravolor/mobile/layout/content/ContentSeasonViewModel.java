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
    public final e0_2<Integer> indexLiveData = new e0_2<>();
}
