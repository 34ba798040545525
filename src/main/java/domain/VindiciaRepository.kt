package domain

/**
 * The Alsazo identity and custom-data repository under the name these imports use.
 */
typealias VindiciaRepository = repository.VindiciaRepository
