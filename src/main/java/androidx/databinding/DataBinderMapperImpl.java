package androidx.databinding;

/**
 * The application's merged mapper, which DataBindingUtil instantiates by this name. The app's
 * mapper brings the videocore and base-adapters mappers through its collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // The merged mapper is otherwise empty; without this line no layout in the app resolves to a
    // binding class.
    addMapper(new com.ixtevo.fireplayer.DataBinderMapperImpl());
  }
}
