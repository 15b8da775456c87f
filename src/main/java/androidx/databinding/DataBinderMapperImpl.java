package androidx.databinding;

/**
 * The app's root mapper, which DataBindingUtil creates: it gathers the module mappers (each of
 * which adds the mappers it depends on). They are added by name, so each joins once it is built.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.landetor.classes.DataBinderMapperImpl");
        addMapper("com.landetor.ringtones.DataBinderMapperImpl");
    }
}
