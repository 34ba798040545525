/*
 * Serves two separate jobs. Each instance is an event over AnalyticsListener that replays one
 * media-item transition. The companion holds static helpers for Koin wiring and for a table of
 * element-type codes. The event fixes eventTime, format and index at construction and passes all
 * three to the listener each time invoke runs, so one instance can be delivered to many listeners.
 * The Koin helpers either forward registration to DefinitionRegistrar or read a positional
 * parameter.
 */
package di.modules

import com.google.android.exoplayer2.MediaItem as v1
import com.google.android.exoplayer2.analytics.AnalyticsListener
import enums.EnumOrdinals
import com.google.android.exoplayer2.util.ListenerSet as r_2
import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module

/**
 * The fields are fixed at construction, so repeated invoke calls send identical arguments to every
 * listener.
 */
class DefinitionHelper(private val eventTime: AnalyticsListener.EventTime, private val format: v1?, private val index: Int) : r_2.Event<AnalyticsListener> {

    override fun invoke(listener: AnalyticsListener) {
        // index fills the third argument of onMediaItemTransition; an instance built with index 1
        // delivers 1 to each listener.
        listener.onMediaItemTransition(eventTime, format, index)
    }

    companion object {
        /**
         * 从参数中按位置取出指定类型的实例
         */
        @JvmStatic
        fun resolveInstance(
            scope: org.koin.core.scope.Scope,
            scopeParameterName: String,
            params: org.koin.core.parameter.ParametersHolder,
            paramsParameterName: String,
            clazz: Class<*>,
            index: Int
        ): Any? {
            // index is a zero-based position: with parameters (a, b), index 1 asks for b, typed by
            // clazz converted to its KClass.
            return params.elementAt(index, clazz.kotlin)
        }

        /**
         * 以工厂方式把定义登记到模块中
         */
        @JvmStatic
        fun <T> registerDefinition(definition: BeanDefinition<T>, module: Module, mapping: String, allowOverride: Boolean) {
            // The definition is wrapped in a FactoryInstanceFactory and saved under mapping.
            DefinitionRegistrar.saveFactory(definition, module, mapping, allowOverride)
        }

        /** Saves a factory definition under mapping (Koin's factory registration step). */
        @JvmStatic
        fun <T> saveFactory(definition: BeanDefinition<T>, module: Module, mapping: String, allowOverride: Boolean): FactoryInstanceFactory<T> =
            DefinitionRegistrar.saveFactory(definition, module, mapping, allowOverride)

        /** Same as [saveFactory]. */
        @JvmStatic
        fun <T> registerFactory(definition: BeanDefinition<T>, module: Module, mapping: String, allowOverride: Boolean): FactoryInstanceFactory<T> =
            DefinitionRegistrar.saveFactory(definition, module, mapping, allowOverride)

        /** Saves a single under mapping; returns its factory for the eager set. */
        @JvmStatic
        fun <T> saveSingle(definition: BeanDefinition<T>, module: Module, mapping: String, allowOverride: Boolean): SingleInstanceFactory<T> =
            DefinitionRegistrar.saveSingle(definition, module, mapping, allowOverride)

        /**
         * 元素类型的全部取值
         */
        @JvmStatic
        fun _values(): IntArray {
            // The 20 matches the highest code that typeName maps, 20 to SPECIAL_PLAYLIST_ITEM.
            return EnumOrdinals.create(20)
        }

        /**
         * 元素类型的名称
         */
        @JvmStatic
        fun typeName(value: Int): String {
            // Codes start at 1, not 0; 0, negatives and anything above 20 return the text "null"
            // rather than a Kotlin null.
            return when (value) {
                1 -> "CONTAINER"
                2 -> "PAGE"
                3 -> "ITEM"
                4 -> "MENU"
                5 -> "MENU_ITEM"
                6 -> "ICON_MENU_ITEM"
                7 -> "OTHER"
                // As the name prefixes show, codes 8 to 13 are page kinds and 14 to 18 are
                // container kinds.
                8 -> "PAGE_HOME"
                9 -> "PAGE_LIVE_TV"
                10 -> "PAGE_MY_STUFF"
                11 -> "PAGE_TOPIC_BOX"
                12 -> "PAGE_FIND"
                13 -> "PAGE_WEB"
                14 -> "CONTAINER_HERO"
                15 -> "CONTAINER_OVP_PLAYLIST"
                16 -> "CONTAINER_RECENTLY_WATCHED"
                17 -> "CONTAINER_SHOWS"
                18 -> "CONTAINER_TOPICS"
                19 -> "SWIMLANE_SPONSOR"
                20 -> "SPECIAL_PLAYLIST_ITEM"
                else -> "null"
            }
        }
    }
}
