package android.databinding;

/**
 * The mapper DataBindingUtil creates by this name: the app's mapper, which brings the adapters
 * library's mapper with it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zt.wifiassistant.DataBinderMapperImpl());
  }
}
