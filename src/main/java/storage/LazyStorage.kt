/*
 * StorageAccess implementation that calls prepare on the given StorageManager as soon as it is
 * constructed.
 */
package storage

import managers.StorageManager

public class LazyStorage (
	storageManager: StorageManager
) : StorageAccess {

	internal val items: Iterable<Any> = emptyList()

	init {
		storageManager.prepare()
	}
}
