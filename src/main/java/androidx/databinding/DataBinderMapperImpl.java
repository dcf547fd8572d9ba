package androidx.databinding;

/**
 * The application's mapper, which DataBindingUtil creates: the app module's mapper, which brings in the
 * module mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Every binding lookup also goes through the mapper of the cn.solsarix module that is added
    // here.
    addMapper(new cn.solsarix.DataBinderMapperImpl());
  }
}
