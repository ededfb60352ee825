package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by name. It hands every lookup on to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.calnobex.document.DataBinderMapperImpl());
  }
}
