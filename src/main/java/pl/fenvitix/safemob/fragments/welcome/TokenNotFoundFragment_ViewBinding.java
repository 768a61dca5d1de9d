/*
 * Binds TokenNotFoundFragment's parent_control_app_button to its onParentDeviceButtonClick handler
 * and removes that listener on unbind, leaving the rest to the base binding.
 */
package pl.fenvitix.safemob.fragments.welcome;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.fenvitix.safemob.R;
import pl.fenvitix.safemob.fragments.BaseFragment_ViewBinding;

public class TokenNotFoundFragment_ViewBinding extends BaseFragment_ViewBinding {
  private TokenNotFoundFragment target;

  private View parentAppButtonView;

  public TokenNotFoundFragment_ViewBinding(final TokenNotFoundFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws, naming the bound method, if the id is absent from the inflated
    // layout.
    view = Utils.findRequiredView(source, R.id.parent_control_app_button, "method 'onParentDeviceButtonClick'");
    parentAppButtonView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap calls
    // the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onParentDeviceButtonClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    parentAppButtonView.setOnClickListener(null);
    parentAppButtonView = null;

    super.unbind();
  }
}
