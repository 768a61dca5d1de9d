// Stand-in for the binding mapper of the ilhasoft data-binding validator library
// (br.com.ilhasoft.support:validation, not served by any registry). Named by the app's
// DataBinderMapperImpl; like the baseAdapters stand-in it extends, it maps no layouts.
package br.com.ilhasoft.support.validation;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
