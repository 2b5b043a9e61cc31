package androidx.databinding;

/**
 * The app-wide mapper DataBindingUtil creates. It only hands on to this app's own mapper, which in
 * turn names the base adapters' mapper as its dependency.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new es.quadaren.vaughanradio.DataBinderMapperImpl());
  }
}
