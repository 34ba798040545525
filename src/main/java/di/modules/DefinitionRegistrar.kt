@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package di.modules

import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named

/**
 * Koin 3.5.3's own registration steps (what `Module.single` / `Module.factory` do inline) under the
 * names the module files call: wrap the definition in its instance factory and save it in the
 * module under its index key. Overrides are checked by Koin when the module loads
 * (KoinApplication.allowOverride), so allowOverride is not used here.
 */
object DefinitionRegistrar {

    /** Saves a single; returns its factory so the caller can queue it for eager creation. */
    @JvmStatic
    fun <T> saveSingle(definition: BeanDefinition<T>, module: Module, mapping: String, allowOverride: Boolean): SingleInstanceFactory<T> =
        SingleInstanceFactory(definition).also { module.saveMapping(mapping, it) }

    /** Same as [saveSingle]. */
    @JvmStatic
    fun <T> register(definition: BeanDefinition<T>, module: Module, mapping: String, allowOverride: Boolean): SingleInstanceFactory<T> =
        saveSingle(definition, module, mapping, allowOverride)

    /** Same as [saveSingle]. */
    @JvmStatic
    fun <T> registerSingle(definition: BeanDefinition<T>, module: Module, mapping: String, allowOverride: Boolean): SingleInstanceFactory<T> =
        saveSingle(definition, module, mapping, allowOverride)

    /** Saves a factory definition. */
    @JvmStatic
    fun <T> saveFactory(definition: BeanDefinition<T>, module: Module, mapping: String, allowOverride: Boolean): FactoryInstanceFactory<T> =
        FactoryInstanceFactory(definition).also { module.saveMapping(mapping, it) }

    /** Saves a factory definition, then returns `named(name)`, the qualifier of the next definition. */
    @JvmStatic
    fun <T> saveFactoryAndName(definition: BeanDefinition<T>, module: Module, mapping: String, allowOverride: Boolean, name: String): Qualifier {
        saveFactory(definition, module, mapping, allowOverride)
        return named(name)
    }

    /** Same as [saveFactoryAndName]. */
    @JvmStatic
    fun <T> registerBenefitsService(definition: BeanDefinition<T>, module: Module, mapping: String, allowOverride: Boolean, name: String): Qualifier =
        saveFactoryAndName(definition, module, mapping, allowOverride, name)

    /** Same as [saveFactoryAndName]. */
    @JvmStatic
    fun <T> registerFactory(definition: BeanDefinition<T>, module: Module, mapping: String, allowOverride: Boolean, name: String): Qualifier =
        saveFactoryAndName(definition, module, mapping, allowOverride, name)
}

/** Koin's module flag "create the singles at start" (internal in Koin, set by `module(createdAtStart = true)`). */
val Module.createdAtStart: Boolean
    get() = _createdAtStart
