/*
 * Holds the image pipeline's four ordered component lists: interceptors, mappers and fetchers each
 * paired with the Class they are registered for, and decoders. The constructor keeps the lists it
 * is given through unchecked casts. Builder copies each list of an existing registry into its own
 * mutable ArrayList, so new mappers and fetchers can be appended without changing that registry's
 * lists.
 */
package coil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import coil.fetch.Fetcher;
import coil.intercept.Interceptor;
import core.KeyValuePair;
import decode.Decoder;
import kotlin.collections.CollectionsKt;
import map.Mapper;

public final class ComponentRegistry {
    /**
     * Interceptors kept in list order, with no sorting or de-duplication here.
     */
    public final List<Interceptor> interceptors;
    /**
     * Each pair holds a mapper and the input Class it was registered for, in the order they were
     * added.
     */
    public final List<KeyValuePair<Mapper<? extends Object, ?>, Class<? extends Object>>> mappers;
    public final List<KeyValuePair<Fetcher<? extends Object>, Class<? extends Object>>> fetchers;
    public final List<Decoder> decoders;

    /**
     * Mutable working copy of a registry; only mappers and fetchers have add methods here.
     */
    public static final class Builder {
        public final ArrayList interceptors;
        public final ArrayList mappers;
        public final ArrayList fetchers;
        public final ArrayList decoders;

        /**
         * Each list is copied by toMutableList, so later adds change these copies only.
         */
        public Builder(ComponentRegistry registry) {
            this.interceptors = (ArrayList) CollectionsKt.toMutableList((Collection) registry.interceptors);
            this.mappers = (ArrayList) CollectionsKt.toMutableList((Collection) registry.mappers);
            this.fetchers = (ArrayList) CollectionsKt.toMutableList((Collection) registry.fetchers);
            this.decoders = (ArrayList) CollectionsKt.toMutableList((Collection) registry.decoders);
        }

        /**
         * Appends without checking for an existing entry, so the same fetcher added twice keeps
         * both pairs, the earlier first.
         */
        public final void addFetcher(Fetcher fetcher, Class type) {
            this.fetchers.add(new KeyValuePair(fetcher, type));
        }

        public final void addMapper(Mapper mapper, Class type) {
            this.mappers.add(new KeyValuePair(mapper, type));
        }
    }

    /**
     * Stores the given lists as they are, without copying, so later changes to a passed list show
     * up in this registry.
     */
    public ComponentRegistry(List<? extends Interceptor> interceptors,
            List<? extends KeyValuePair<? extends Mapper<? extends Object, ?>, ? extends Class<? extends Object>>> mappers,
            List<? extends KeyValuePair<? extends Fetcher<? extends Object>, ? extends Class<? extends Object>>> fetchers,
            List<? extends Decoder> decoders) {
        this.interceptors = (List<Interceptor>) interceptors;
        this.mappers = (List<KeyValuePair<Mapper<? extends Object, ?>, Class<? extends Object>>>) (List) mappers;
        this.fetchers = (List<KeyValuePair<Fetcher<? extends Object>, Class<? extends Object>>>) (List) fetchers;
        this.decoders = (List<Decoder>) decoders;
    }
}
