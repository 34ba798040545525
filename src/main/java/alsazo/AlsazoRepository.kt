package alsazo

/**
 * The Alsazo identity and custom-data repository under the name these imports use.
 */
typealias AlsazoRepository = repository.VindiciaRepository
