package di.modules

import com.google.android.exoplayer2.v1
import enums.EnumOrdinals
import u9.r_2

class DefinitionHelper(eventTime: u7.b_2.a_2, format: v1, index: Int) : r_2.a_2<u7.b_2> {

    override fun d(listener: u7.b_2) {
        listener.T()
    }

    companion object {
        /**
         * 从参数中按位置取出指定类型的实例
         */
        @JvmStatic
        fun resolveInstance(
            scope: org.koin.core.scope.f_2,
            scopeParameterName: String,
            params: org.koin.core.parameter.ParametersHolder,
            paramsParameterName: String,
            clazz: Class<*>,
            index: Int
        ): Any? {
            // index is the position within params; clazz.kotlin turns the Java Class into the
            // KClass the lookup takes.
            return params.a(index, clazz.kotlin)
        }

        /**
         * 以工厂方式把定义登记到模块中
         */
        @JvmStatic
        fun <T> registerDefinition(definition: bi.a_2<T>, module: ei.a_2, mapping: String, allowOverride: Boolean) {
            // The definition is wrapped in org.koin.core.instance.a_2 before being handed to
            // module.a with mapping and allowOverride.
            module.a(mapping, org.koin.core.instance.a_2(definition), allowOverride)
        }

        /**
         * 元素类型的全部取值
         */
        @JvmStatic
        fun _values(): IntArray {
            // The count 20 must stay equal to the highest code typeName handles.
            return EnumOrdinals.create(20)
        }

        /**
         * 元素类型的名称
         */
        @JvmStatic
        fun typeName(value: Int): String {
            // Codes are 1-based; 0, negatives and anything above 20 yield the string "null", not a
            // null reference.
            return when (value) {
                1 -> "CONTAINER"
                2 -> "PAGE"
                3 -> "ITEM"
                4 -> "MENU"
                5 -> "MENU_ITEM"
                6 -> "ICON_MENU_ITEM"
                7 -> "OTHER"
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
