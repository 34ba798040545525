/*
 * Guava Function that casts its input to Benefit. It also has three static helpers: one that
 * always throws, one that delegates Koin definition registration, and one that names event type
 * codes.
 */
package com.bravolor.sensical.data.benefits;

import app.domain.catalog.Benefit;

import com.google.common.base.Function;

public final class BenefitsMapper implements Function {
    @Override
    public Object apply(Object input) {
        // Non-Benefit input throws ClassCastException; null passes through.
        return (Benefit) input;
    }

    public static void failWithNull(int index, int total, Class<?> callback) {
        // throw null raises NullPointerException, so this never returns.
        throw null;
    }

    public static org.koin.core.qualifier.Qualifier registerBenefitsService(org.koin.core.definition.BeanDefinition<?> definition, org.koin.core.module.Module module, String mappingKey,
                                                boolean allowOverride, String qualifier) {
        return di.modules.DefinitionRegistrar.registerBenefitsService(definition, module, mappingKey, allowOverride, qualifier);
    }

    public static String getEventTypeName(int eventType)
    {
        switch (eventType)
        {
            // Codes 1 to 7 have names; anything else, such as 0, returns the string null, not a
            // null reference.
            default:
                return "null";
            case 1:
                return "ELEMENT_BEGIN";
            case 2:
                return "ELEMENT_NAME";
            case 3:
                return "ELEMENT_END";
            case 4:
                return "ATTRIBUTE_NAME";
            case 5:
                return "ATTRIBUTE_VALUE";
            case 6:
                return "ELEMENT_TEXT_CONTENT";
            case 7:
                return "END_OF_DOCUMENT";
        }
    }
}
