package com.bravolor.alsazo.authentication

/**
 * The sign-in session every screen calls; CommonAuthenticationManager is its one implementation.
 */
typealias AuthenticationManager = CommonAuthenticationManager
