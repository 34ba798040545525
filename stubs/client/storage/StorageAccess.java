// Stands in for an unidentified kotlin-reflect marker interface of lazily stored values (readable name
// storage.StorageAccess; not in the tree). Called members only.
package storage;

public interface StorageAccess {}
