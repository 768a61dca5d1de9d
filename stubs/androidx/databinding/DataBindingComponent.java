// Stand-in for androidx.databinding's DataBindingComponent (databinding-runtime, not served by any
// registry). The app's DataBinderMapperImpl only passes it through.
package androidx.databinding;

public interface DataBindingComponent {
}
