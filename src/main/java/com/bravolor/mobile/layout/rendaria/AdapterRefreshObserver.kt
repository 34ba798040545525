/*
 * Redraws every profile card whenever the observed value changes. The value itself is ignored, and
 * binding must be non-null or the !! throws.
 */
package com.bravolor.mobile.layout.rendaria

import androidx.lifecycle.Observer
import com.bravolor.mobile.ui.recycler.CardAdapter
import app.databinding2.RendaRiaBinding

class AdapterRefreshObserver(private val fragment: RendaRiaFragment) : Observer<Any?> {
    override fun onChanged(isExpanded: Any?) {
        ((fragment.binding!! as RendaRiaBinding).recyclerView.adapter as? CardAdapter<*>)?.notifyDataSetChanged()
    }

}
