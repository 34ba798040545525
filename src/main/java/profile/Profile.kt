package profile

/** A stored sign-up child profile as the guest-history sync dialogs go through them. */
typealias Profile = model.ProfileModel
