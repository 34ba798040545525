package model

/** A stored sign-up child profile as the account form lists it (one entry per child). */
typealias AgeGroup = ProfileModel
