package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil creates: the modules' mappers, each with the mappers it
 * depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.ixlevia.baseapp.DataBinderMapperImpl());
        addMapper(new com.torvolio.common.DataBinderMapperImpl());
        addMapper(new com.torvolio.user.DataBinderMapperImpl());
        addMapper(new com.torvolio.profile.DataBinderMapperImpl());
        addMapper(new com.torvolio.pdf.DataBinderMapperImpl());
    }
}
