/*
 * Holds the one function that turns a serialized benefit into a domain benefit, so it can be
 * injected.
 */
package com.bravolor.sensical.data.benefits

import com.bravolor.sensical.data.benefits.models.SerializeBenefit
import com.bravolor.sensical.domain.benefits.SensicalBenefit

class BenefitsMapper2(val makeSensicalBenefits: (SerializeBenefit) -> SensicalBenefit)
