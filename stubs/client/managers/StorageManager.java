// Stands in for an unidentified kotlin-reflect storage-manager type (readable name managers.StorageManager;
// its classes are not in the tree): prepared once by its owner. Called members only.
package managers;

public interface StorageManager {
    void prepare();
}
