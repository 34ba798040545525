/*
 * Orders KidsProfilePresenter objects by the kid's age in whole years, derived from the profile
 * birthdate; a missing birthdate gives a null age.
 */
package com.bravolor.mobile.layout.rendaria;

import com.bravolor.mobile.ui.cards.presenters.KidsProfilePresenter;

import java.util.Comparator;
import java.util.Date;

/** @noinspection rawtypes*/
public final class KidsProfileAgeComparator<T> implements Comparator {
    @Override
    public int compare(Object a, Object b) {
        Integer ageA = getYearAge((KidsProfilePresenter) a);
        Integer ageB = getYearAge((KidsProfilePresenter)  b);

        // compareValues ranks null below any number, so profiles without a birthdate sort first in
        // ascending order.
        return kotlin.comparisons.ComparisonsKt.compareValues(ageA, ageB);
    }

    private Integer getYearAge(KidsProfilePresenter presenter) {
        Date born = presenter.getKidProfile().getCustomData().getBirthdate();

        return born != null ? Integer.valueOf(com.bravolor.alsazo.authentication.IdentityUrlKt.ageInYears(born)) : null;
    }
}
