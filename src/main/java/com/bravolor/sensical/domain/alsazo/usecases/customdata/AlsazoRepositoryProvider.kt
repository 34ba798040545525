/*
 * Holds one AlsazoRepository as a read-only property and does nothing else.
 */
package com.bravolor.sensical.domain.alsazo.usecases.customdata

import alsazo.AlsazoRepository

class AlsazoRepositoryProvider(val alsazoRepository: AlsazoRepository)
