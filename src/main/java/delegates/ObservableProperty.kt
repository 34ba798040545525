/*
 * Delegate that keeps one value and runs overridable hooks before and after each write; reads
 * return the stored value unchanged.
 */
package delegates

import kotlin.reflect.KProperty

public abstract class ObservableProperty<V> constructor(initialValue: V) {
	private var value: V = initialValue
	protected open fun beforeChange(property: KProperty<*>) {}
	protected open fun afterChange(oldValue: V, newValue: V, property: KProperty<*>) {}

	public operator fun getValue(thisRef: Any?, property: KProperty<*>): V {
		return this.value
	}

	public operator fun setValue(thisRef: Any?, property: KProperty<*>, newValue: V) {
		// The old value is taken before beforeChange runs, so afterChange always gets the value
		// from before this write.
		val oldValue = this.value
		this.beforeChange(property)
		this.value = newValue
		this.afterChange(oldValue, newValue, property)
	}
}
