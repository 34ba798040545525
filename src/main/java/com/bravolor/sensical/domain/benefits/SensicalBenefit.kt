package com.bravolor.sensical.domain.benefits

data class SensicalBenefit(
    val two: BenefitItem,
    val five: BenefitItem,
    val eight: BenefitItem,
) {
    data class BenefitItem(
        val title: String,
        val subtitle: String,
        val name: String,
        val description: String,
        val age_range: String,
        val image_path: String
    ){}

    /**
     * Checks run in order (2-up ages 2..4, 5-up ages 5..7); any other age gets eight.
     */
    fun repositoryForAge(age: Int) =
        when {
            age in 2..4 -> two
            age in 5..7 -> five
            else -> eight
        }
}
