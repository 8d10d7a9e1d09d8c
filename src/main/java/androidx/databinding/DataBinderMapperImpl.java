package androidx.databinding;

/** The mapper DataBindingUtil loads by name; it delegates to the app's mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Package-private, so only the library's lookup by name creates it.
     */
    DataBinderMapperImpl() {
        // Adds the app's mapper so its layouts resolve through the merged lookup.
        addMapper(new com.prilania.signaturedesign.DataBinderMapperImpl());
    }
}
