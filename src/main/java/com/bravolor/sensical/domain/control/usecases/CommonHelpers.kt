package com.bravolor.sensical.domain.control.usecases

import android.view.View
import androidx.core.view.allViews
import androidx.lifecycle.y0_2
import com.google.android.gms.internal.measurement.g8_2
import com.google.common.base.v_2
import incremental.LookupRecorder
import incremental.LookupSource
import measurement.FlagRegistry
import app.measurement.ValueSupplier
import naming.DeclarationName
import poolingcontainer.ListenerHolder
import tv.sensical.android.R
import utils.CompactList
import utils.GraphSearch

class CommonHelpers() : GraphSearch.Neighbors<Any?>, ValueSupplier {

    /**
     * The use case argument is not kept, so every instance behaves the same whichever constructor
     * built it.
     */
    constructor(getMetadataUseCase: GetMetadataUseCase) : this()

    override fun get(): Any? {
        val flags: List<*> = FlagRegistry.flags
        return g8_2.m.l.a().a()
    }

    // Neighbours of a class descriptor are the classifiers of its supertypes.
    override fun getNeighbors(current: Any?): Iterable<Any?> {
        val supertypes: Collection<kotlin.reflect.jvm.internal.impl.types.z_2> =
            (current as kotlin.reflect.jvm.internal.impl.descriptors.e_2).l().p()
        return supertypes.asSequence()
            .mapNotNull(kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.v_2.l)
            .asIterable()
    }

    companion object {

        // Releases the pooling-container listeners of this view and all its descendants, last added first.
        @JvmStatic
        fun View.notifyPoolingContainerListeners() {
            for (child in allViews) {
                var holder = child.getTag(R.id.pooling_container_listener_holder_tag) as ListenerHolder?
                if (holder == null) {
                    holder = ListenerHolder()
                    child.setTag(R.id.pooling_container_listener_holder_tag, holder)
                }
                val listeners = holder.listeners
                for (index in y0_2.h(listeners) downTo 0) {
                    listeners[index].onRelease()
                }
            }
        }

        @JvmStatic
        fun LookupRecorder.checkScopeOwnerName(
            location: LookupSource,
            scopeOwner: kotlin.reflect.jvm.internal.impl.descriptors.c0_2,
            name: DeclarationName
        ) {
            scopeOwner.e().asString()
            name.asString()
        }

        /**
         * Returns existing when collection is empty, even if existing is null. Returns collection
         * itself when existing is null. Otherwise the result is a LinkedHashSet, so duplicates
         * drop and first-seen order holds. Example: [a, b] merged with [b, c] gives {a, b, c}.
         */
        @JvmStatic
        fun mergeCollections(
            existing: Collection<Any?>?,
            collection: Collection<Any?>
        ): Collection<Any?>? {
            if (collection.isEmpty()) {
                return existing
            }

            if (existing === null) {
                return collection
            }

            // A LinkedHashSet passed in is changed in place, so callers holding it see the added
            // items. Any other collection is copied instead.
            if (existing is LinkedHashSet) {
                existing.addAll(collection)
                return existing
            }

            return LinkedHashSet(existing).apply { addAll(collection) }
        }

        @JvmStatic
        fun checkArgument(arg: Any?, template: String, expression: Boolean) {
            // Throws only when expression is false. Template and arg are combined only on that
            // path.
            if (!expression) {
                throw v_2(y0_2.k(template, arg))
            }
        }

        @JvmStatic
        fun filterScopes(list: ArrayList<Any?>): CompactList<Any?> {
            val result: CompactList<Any?> = CompactList()
            for (item: Any? in list) {
                // Keeps list order and drops nulls and the single i_2.b_2.b instance, compared by
                // identity. A non-null item of another type fails the cast with
                // ClassCastException.
                val it: kotlin.reflect.jvm.internal.impl.resolve.scopes.i_2? =
                    item as kotlin.reflect.jvm.internal.impl.resolve.scopes.i_2?
                if (it !== null && it !== kotlin.reflect.jvm.internal.impl.resolve.scopes.i_2.b_2.b) {
                    result.add(it)
                }
            }
            return result
        }

        // Lookups in class scopes are not recorded.
        @JvmStatic
        fun LookupRecorder.checkScopeOwner(
            location: LookupSource,
            scopeOwner: kotlin.reflect.jvm.internal.impl.descriptors.e_2,
            name: DeclarationName
        ) {
        }

        @JvmField
        val defaultInstance: CommonHelpers = CommonHelpers()
        @JvmField
        val secondInstance: CommonHelpers = CommonHelpers()
        @JvmField
        val thirdInstance: CommonHelpers = CommonHelpers()
    }
}
