package com.bravolor.mobile.layout.mystuff

import androidx.lifecycle.Observer
import com.bravolor.sensical.domain.media.models.MediaEntity
import kotlin.jvm.internal.Ref

/**
 * Holds only the latest emitted list in listRef; each change overwrites the previous one.
 */
class FavoriteVideosObserver(@JvmField val listRef: Ref.ObjectRef<List<MediaEntity>?>) : Observer<List<MediaEntity>> {

    override fun onChanged(list: List<MediaEntity>) {
        listRef.element = list
    }
}
