package app.benefits

import com.bravolor.sensical.data.benefits.models.SerializeBenefit
import com.bravolor.sensical.domain.benefits.SensicalBenefit

/**
 * Maps one benefit of the benefits JSON to the domain SensicalBenefit, age group by age group.
 */
object BenefitMapper : (SerializeBenefit) -> SensicalBenefit {
    override fun invoke(benefit: SerializeBenefit): SensicalBenefit = SensicalBenefit(
        two = item(benefit.two),
        five = item(benefit.five),
        eight = item(benefit.eight),
    )

    private fun item(item: SerializeBenefit.Item) = SensicalBenefit.BenefitItem(
        item.title, item.subtitle, item.name, item.description, item.age_range, item.image_path
    )
}
