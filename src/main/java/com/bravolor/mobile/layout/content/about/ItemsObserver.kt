/*
 * Turns the published benefit map into the screen's tag list, with one tag for each map key in the
 * map's iteration order, built together with the view model's userAge. Tapping a tag opens a
 * ContentTagDialog that receives that benefit's text through its arguments bundle.
 */
package com.bravolor.mobile.layout.content.about

import android.os.Bundle
import androidx.lifecycle.Observer
import com.bravolor.common.ui.dialog.ContentTagDialog
import com.bravolor.sensical.domain.benefits.SensicalBenefit
import tags.TagItem
import tags.TagListAdapter

class ItemsObserver(private val fragment: ContentAboutFragment, private val viewModel: ContentAboutViewModel) :
    Observer<Map<String, SensicalBenefit.BenefitItem?>> {
    override fun onChanged(itemsMap: Map<String, SensicalBenefit.BenefitItem?>) {
        val ageIndex = viewModel.userAge
        val listAdapter = TagListAdapter(ageIndex,
            itemsMap.entries.map {
                TagItem(it.key)
            }.toList()) {
            // The item's title goes into content_title, its subtitle into content_subTitle and its
            // description into content_description. A null item or null field becomes an empty
            // string.
            val details = itemsMap[it]?.title ?: ""
            val title = itemsMap[it]?.subtitle ?: ""
            val desc = itemsMap[it]?.description ?: ""
            // When the fragment is no longer attached to an activity, the tap opens nothing.
            fragment.activity?.let { act ->
                ContentTagDialog().apply {
                    val bundle = Bundle()
                    bundle.putString("content_title", details)
                    bundle.putString("content_subTitle", title)
                    bundle.putString("content_description", desc)
                    arguments = bundle

                }.show(act.supportFragmentManager, ContentTagDialog.TAG)
            }
        }
        // The !! throws if the binding is null. The fragment registers this observer against
        // viewLifecycleOwner, so values arrive only while the view lifecycle is active.
        fragment.binding!!.itemList.adapter = listAdapter
    }
}
