package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates: the app module's mapper, which brings in the modules'
 * mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.torvolio.ecg.DataBinderMapperImpl());
    }
}
