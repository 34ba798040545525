package com.bravolor.sensical.data.benefits.models

/** One benefit of the benefits JSON (sensicalBenefitsUrl): its texts for the 2-up, 5-up and 8-up age groups. */
data class SerializeBenefit(
    val two: Item = Item(),
    val five: Item = Item(),
    val eight: Item = Item(),
) {
    data class Item(
        val title: String = "",
        val subtitle: String = "",
        val name: String = "",
        val description: String = "",
        val age_range: String = "",
        val image_path: String = "",
    )
}
