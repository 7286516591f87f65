package androidx.databinding;

/**
 * Generated glue of data binding: DataBindingUtil loads this class and so finds the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.zb.shean.DataBinderMapperImpl());
    }
}
