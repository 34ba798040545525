package com.bravolor.sensical.domain.benefits

import androidx.paging.g1_2

data class SensicalBenefit(
    val two: Item,
    val five: Item,
    val eight: Item,
) {
    data class Item(
        val title: String,
        val subtitle: String,
        val name: String,
        val description: String,
        val age_range: String,
        val image_path: String
    ){}

    /**
     * Checks run in order; any age failing both the D and E checks gets eight.
     */
    fun repositoryForAge(age: Int) =
        when {
            g1_2.D(age) -> two
            g1_2.E(age) -> five
            else -> eight
        }
}
