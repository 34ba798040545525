package com.bravolor.mobile.layout.parentalzone.profiles;

import androidx.lifecycle.t_2;

import com.bravolor.mobile.ui.rows.presenters.ProfilePresenter;

import java.util.Comparator;
import java.util.Date;

/**
 * Raw Comparator: elements that are not ProfilePresenter throw ClassCastException.
 */
public final class ProfileDateOfBirthComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        Date firstDate = ((ProfilePresenter) obj).getProfile().getDetails().getBirthDate();
        // A missing birth date stays null and is still compared, not skipped.
        Integer second = null;
        Integer first = firstDate != null ? Integer.valueOf(androidx.savedstate.e_2.f(firstDate)) : null;
        Date secondDate = ((ProfilePresenter) obj2).getProfile().getDetails().getBirthDate();
        if (secondDate != null) {
            second = Integer.valueOf(androidx.savedstate.e_2.f(secondDate));
        }
        return t_2.c(first, second);
    }
}
