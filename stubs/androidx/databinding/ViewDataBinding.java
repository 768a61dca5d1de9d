// Stand-in for androidx.databinding's ViewDataBinding (databinding-runtime, not served by any
// registry). The app's DataBinderMapperImpl only names it as a return type (and returns null).
package androidx.databinding;

/**
 * Empty in this stub, unlike the library class, which holds the bound views and offers getRoot and
 * executePendingBindings.
 */
public abstract class ViewDataBinding {
}
