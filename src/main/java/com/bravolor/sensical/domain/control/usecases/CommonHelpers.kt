/*
 * Collects small independent helpers. An instance serves as a GraphSearch neighbour function that
 * walks from a class descriptor up to its supertypes' class descriptors, and also as a
 * ValueSupplier. The companion adds static utilities for merging collections, checking arguments,
 * filtering member scopes and releasing pooling-container listeners on views. The class has no
 * fields, so the helpers share no state.
 */
package com.bravolor.sensical.domain.control.usecases

import android.view.View
import androidx.customview.poolingcontainer.callPoolingContainerOnRelease
import com.google.android.gms.internal.measurement.g8_2
import com.google.common.base.Strings
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupTracker as LookupRecorder
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation as LookupSource
import measurement.FlagRegistry
import app.measurement.ValueSupplier
import kotlin.reflect.jvm.internal.impl.name.Name as DeclarationName
import kotlin.reflect.jvm.internal.impl.utils.SmartList as CompactList
import kotlin.reflect.jvm.internal.impl.utils.DFS as GraphSearch

/**
 * The no-argument constructor is the primary one, and the three companion instances are built
 * through it.
 */
class CommonHelpers() : GraphSearch.Neighbors<Any?>, ValueSupplier {

    constructor(getMetadataUseCase: GetMetadataUseCase) : this()

    override fun get(): Any? {
        val flags: List<*> = FlagRegistry.flags
        return g8_2.m.l.a().a()
    }

    // Neighbours of a class descriptor are the classifiers of its supertypes.
    override fun getNeighbors(current: Any?): Iterable<Any?> {
        // The cast throws ClassCastException when current is not a ClassDescriptor, so the search
        // must start from a class descriptor and only ever gets class descriptors back from this
        // method.
        val supertypes: Collection<kotlin.reflect.jvm.internal.impl.types.KotlinType> =
            (current as kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor).typeConstructor.supertypes
        // The sequence is lazy, so supertypes are mapped only as the search iterates. mapNotNull
        // drops any supertype whose classifier is not a ClassDescriptor.
        return supertypes.asSequence()
            .mapNotNull { it.constructor.declarationDescriptor as? kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor }
            .asIterable()
    }

    companion object {

        // Releases the pooling-container listeners of this view and all its descendants, last added first.
        @JvmStatic
        fun View.notifyPoolingContainerListeners() {
            callPoolingContainerOnRelease()
        }

        @JvmStatic
        fun LookupRecorder.checkScopeOwnerName(
            location: LookupSource,
            scopeOwner: kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor,
            name: DeclarationName
        ) {
            scopeOwner.fqName.asString()
            name.asString()
        }

        /**
         * Merges with set semantics, and callers must use the return value. Adding an empty
         * collection returns existing as is, even null. A null existing returns collection itself,
         * not a copy. For example, a list [a, b] merged with [b, c] gives a new LinkedHashSet {a,
         * b, c}, with duplicates dropped and first-insertion order kept.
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

            // A LinkedHashSet is grown in place, so every holder of that set sees the added items.
            // Any other existing collection is copied first and is left unchanged.
            if (existing is LinkedHashSet) {
                existing.addAll(collection)
                return existing
            }

            return LinkedHashSet(existing).apply { addAll(collection) }
        }

        /**
         * Guava's lenientFormat puts arg in place of the first %s in template, and it builds the
         * message only when the check fails.
         */
        @JvmStatic
        fun checkArgument(arg: Any?, template: String, expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException(Strings.lenientFormat(template, arg))
            }
        }

        /**
         * Builds a new CompactList and leaves the input list unchanged.
         */
        @JvmStatic
        fun filterScopes(list: ArrayList<Any?>): CompactList<Any?> {
            val result: CompactList<Any?> = CompactList()
            for (item: Any? in list) {
                // Keeps list order and drops nulls and the single MemberScope.Empty instance, compared by
                // identity. A non-null item of another type fails the cast with
                // ClassCastException.
                val it: kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope? =
                    item as kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope?
                if (it !== null && it !== kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope.Empty.INSTANCE) {
                    result.add(it)
                }
            }
            return result
        }

        // Lookups in class scopes are not recorded.
        @JvmStatic
        fun LookupRecorder.checkScopeOwner(
            location: LookupSource,
            scopeOwner: kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor,
            name: DeclarationName
        ) {
        }

        /**
         * These are three distinct objects that behave identically, because the class holds no
         * state.
         */
        @JvmField
        val defaultInstance: CommonHelpers = CommonHelpers()
        @JvmField
        val secondInstance: CommonHelpers = CommonHelpers()
        @JvmField
        val thirdInstance: CommonHelpers = CommonHelpers()
    }
}
