/*
 * Result of an account info request whose one case, Success, always reports valid as true.
 */
package com.bravolor.mobile.layout.parentalzone.accountinfo;

public abstract class AccountInfoResult {

    public static final class Success extends AccountInfoResult {
        public final boolean valid = true;

        public Success() {
        }
    }
}
