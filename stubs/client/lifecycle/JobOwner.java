// Stands in for a library marker interface of objects that own a coroutine Job (unidentified
// androidx.lifecycle / kotlinx-coroutines internal; its classes are not in the tree). Called members only.
package lifecycle;

public interface JobOwner {}
