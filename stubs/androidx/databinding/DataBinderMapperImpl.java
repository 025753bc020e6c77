/*
 * Stands in for the app's DataBinderMapperImpl, which the data-binding compiler writes for an
 * application: DataBindingUtil looks it up by this name. It merges the app's mapper
 * (HyhDataBinderMapper), whose dependencies bring in home's, common's and the library adapters'.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.belvazo.hyh.HyhDataBinderMapper());
    }
}
