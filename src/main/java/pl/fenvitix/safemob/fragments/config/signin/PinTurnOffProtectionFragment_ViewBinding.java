/*
 * Binds the OTP field of a PinTurnOffProtectionFragment and makes the back button call its
 * backPressed method through a debouncing click listener. unbind clears the field, detaches the
 * listener and then runs the base unbind; a second call throws because target is already null.
 */
package pl.fenvitix.safemob.fragments.config.signin;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.fenvitix.safemob.R;
import pl.fenvitix.safemob.fragments.BaseFragment_ViewBinding;
import pl.fenvitix.safemob.models.OtpViewLocal;

public class PinTurnOffProtectionFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PinTurnOffProtectionFragment target;

  private View backButtonView;

  public PinTurnOffProtectionFragment_ViewBinding(final PinTurnOffProtectionFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.otpView = Utils.findRequiredViewAsType(source, R.id.otp_view, "field 'otpView'", OtpViewLocal.class);
    view = Utils.findRequiredView(source, R.id.backButton, "method 'backPressed'");
    backButtonView = view;
    // Debounced, so a quick double tap calls backPressed only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backPressed();
      }
    });
  }

  @Override
  public void unbind() {
    PinTurnOffProtectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.otpView = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;

    super.unbind();
  }
}
