/*
 * Registers the app's generated mapper with the merged mapper, so the app's layouts resolve
 * through it.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil creates: the app's layouts, with the libraries' mappers it collects.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new org.telmerel.gdt4.DataBinderMapperImpl());
  }
}
