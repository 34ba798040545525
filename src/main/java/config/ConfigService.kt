package config

/** The sign-up child profile store under the name the age gate uses. */
typealias ConfigService = repository.ProfileRepository
