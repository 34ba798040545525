package com.bravolor.sensical.domain.alsazo.usecases

import vindiciadata.AlsazoRepository

/*
 * Alsazo use-case holders that UseCaseModule registers: like AlsazoBillingUseCase, each only holds
 * the repository. AddVideoBlockUseCase is the custom-data one.
 */

class AlsazoSessionUseCase(val repository: AlsazoRepository)

class AlsazoSalesUseCase(val repository: AlsazoRepository)

class AlsazoBackedUseCase(val repository: AlsazoRepository)

class AlsazoAuthUseCase(val repository: AlsazoRepository)

typealias AddVideoBlockUseCase = com.bravolor.sensical.domain.alsazo.usecases.customdata.AddVideoBlockUseCase
