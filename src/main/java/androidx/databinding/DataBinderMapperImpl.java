package androidx.databinding;

/**
 * The app's root mapper, which DataBindingUtil creates: it gathers the module mappers (each of
 * which adds the mappers it depends on).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.landetor.classes.DataBinderMapperImpl());
        addMapper(new com.landetor.ringtones.DataBinderMapperImpl());
    }
}
