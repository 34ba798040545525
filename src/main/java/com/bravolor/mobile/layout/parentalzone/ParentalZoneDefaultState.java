/*
 * Argument-free parental zone view model that passes null twice to BaseViewModel2.
 */
package com.bravolor.mobile.layout.parentalzone;

import viewmodel.BaseViewModel2;

public final class ParentalZoneDefaultState extends BaseViewModel2 {

    public ParentalZoneDefaultState() {
        super(null, null);
    }
}
