package com.bravolor.sensical.domain.alsazo.usecases.customdata

import repository.VindiciaRepository

/*
 * Custom-data holders that UseCaseModule registers (each holds the repository, like
 * AlsazoRepositoryHolder), and the names under which callers import existing use cases.
 */

class GetRecentlyWatchedListUseCase(val alsazoRepository: VindiciaRepository)

class ShowFavoriteStatusUseCase(val alsazoRepository: VindiciaRepository)

class AlsazoRepositoryAccessor(val alsazoRepository: VindiciaRepository)

class AlsazoRepositoryAdapter(val alsazoRepository: VindiciaRepository)

class AlsazoRepositoryBridge(val alsazoRepository: VindiciaRepository)

class AlsazoRepositoryClient(val alsazoRepository: VindiciaRepository)

class AlsazoRepositoryFacade(val alsazoRepository: VindiciaRepository)

/** Adding a video favourite is SaveVideoUseCase (addVideoFavorite). */
typealias AddVideoFavoriteUseCase = SaveVideoUseCase

/** The favourite channels (topics) use case. */
typealias GetFavoriteChannelUseCase = ChannelUseCase
