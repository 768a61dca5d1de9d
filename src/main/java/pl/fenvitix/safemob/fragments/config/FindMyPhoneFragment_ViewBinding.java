/*
 * Connects a FindMyPhoneFragment to its layout with ButterKnife. The constructor sets mainView and
 * routes clicks on the button id to exit. Unbind clears both, detaches the listener and then
 * defers to the base binding.
 */
package pl.fenvitix.safemob.fragments.config;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.fenvitix.safemob.R;
import pl.fenvitix.safemob.fragments.BaseFragment_ViewBinding;

public class FindMyPhoneFragment_ViewBinding extends BaseFragment_ViewBinding {
  private FindMyPhoneFragment target;

  private View buttonView;

  public FindMyPhoneFragment_ViewBinding(final FindMyPhoneFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mainView = Utils.findRequiredViewAsType(source, R.id.mainView, "field 'mainView'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.button, "method 'exit'");
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exit();
      }
    });
  }

  @Override
  public void unbind() {
    FindMyPhoneFragment target = this.target;
    // A second unbind throws, since the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainView = null;

    buttonView.setOnClickListener(null);
    buttonView = null;

    super.unbind();
  }
}
