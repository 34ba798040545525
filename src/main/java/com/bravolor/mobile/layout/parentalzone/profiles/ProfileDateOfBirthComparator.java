/*
 * Orders ProfilePresenter objects by the age in years that IdentityUrlKt.ageInYears gives for each
 * profile's birthdate, smallest first. A missing birthdate yields a null age, and Kotlin's
 * compareValues ranks null before any number, so those profiles sort first. Arguments of any other
 * type throw ClassCastException at the casts.
 */
package com.bravolor.mobile.layout.parentalzone.profiles;

import com.bravolor.alsazo.authentication.IdentityUrlKt;
import com.bravolor.mobile.ui.rows.presenters.ProfilePresenter;

import java.util.Comparator;
import java.util.Date;

import kotlin.comparisons.ComparisonsKt;

public final class ProfileDateOfBirthComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        Date firstDate = ((ProfilePresenter) obj).getProfile().getCustomData().getBirthdate();
        Integer second = null;
        Integer first = firstDate != null ? Integer.valueOf(IdentityUrlKt.ageInYears(firstDate)) : null;
        Date secondDate = ((ProfilePresenter) obj2).getProfile().getCustomData().getBirthdate();
        if (secondDate != null) {
            second = Integer.valueOf(IdentityUrlKt.ageInYears(secondDate));
        }
        return ComparisonsKt.compareValues(first, second);
    }
}
