package repository

/** The sign-up child profile store under the name the account form uses. */
typealias AgeGroupRepository = ProfileRepository
