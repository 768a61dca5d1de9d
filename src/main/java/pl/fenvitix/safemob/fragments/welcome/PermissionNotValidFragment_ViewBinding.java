/*
 * Connects the start button of PermissionNotValidFragment's layout to onPermissionStart, which a
 * subclass may override, and removes that listener in unbind.
 */
package pl.fenvitix.safemob.fragments.welcome;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.fenvitix.safemob.R;
import pl.fenvitix.safemob.fragments.BaseFragment_ViewBinding;

public class PermissionNotValidFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PermissionNotValidFragment target;

  private View startButtonView;

  @UiThread
  public PermissionNotValidFragment_ViewBinding(final PermissionNotValidFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Fails with an exception if the layout has no welcome_start_button. No field is set here,
    // only the click handler.
    view = Utils.findRequiredView(source, R.id.welcome_start_button, "method 'onPermissionStart'");
    startButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPermissionStart();
      }
    });
  }

  @Override
  public void unbind() {
    // Throws on a second unbind. Removing the listener drops the click handler's reference to the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    startButtonView.setOnClickListener(null);
    startButtonView = null;

    super.unbind();
  }
}
