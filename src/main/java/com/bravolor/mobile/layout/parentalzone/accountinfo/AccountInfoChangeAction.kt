package com.bravolor.mobile.layout.parentalzone.accountinfo

/**
 * The callback CreatePinDialog2 calls (through AccountInfoHolder) with the new PIN entered.
 */
fun interface AccountInfoChangeAction : (String) -> Unit
