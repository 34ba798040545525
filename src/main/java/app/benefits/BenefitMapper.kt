package app.benefits

import benefits.StringBenefit
import com.bravolor.sensical.domain.benefits.SensicalBenefit
import com.google.crypto.tink.shaded.protobuf.j1

/**
 * The provider becomes the id; provider, title and description each pass through j1.h.
 */
val benefitMapper: (StringBenefit) -> SensicalBenefit = { stringBenefit ->
    SensicalBenefit(
        id = j1.h(stringBenefit.provider),
        title = j1.h(stringBenefit.title),
        description = j1.h(stringBenefit.description),
    )
}
