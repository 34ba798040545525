/*
 * ViewModel that exposes a mutable LiveData holding an Integer index. The LiveData has no value
 * until one is set or posted.
 */
package com.bravolor.mobile.layout.content;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public final class ContentSeasonViewModel extends ViewModel {
    public final MutableLiveData<Integer> indexLiveData = new MutableLiveData<>();
}
