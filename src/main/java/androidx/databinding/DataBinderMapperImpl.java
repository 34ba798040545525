package androidx.databinding;

/**
 * The app's merged binder mapper, the class that DataBindingUtil instantiates by this name. It
 * joins the mappers of the app's modules; each one brings in its own dependencies (the data
 * binding library's adapters mapper among them) through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.bravolor.mobile.DataBinderMapperImpl());
        addMapper(new com.bravolor.common.DataBinderMapperImpl());
        addMapper(new com.bravolor.utils.DataBinderMapperImpl());
    }
}
