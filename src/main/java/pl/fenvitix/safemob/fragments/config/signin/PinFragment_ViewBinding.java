/*
 * Attaches the PIN button, the OTP entry view and the tutorial progress bar of a PinFragment, and
 * detaches them in unbind. A wrong view type or a missing id fails at construction, and unbind may
 * run only once.
 */
package pl.fenvitix.safemob.fragments.config.signin;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import pl.fenvitix.safemob.R;
import pl.fenvitix.safemob.fragments.BaseFragment_ViewBinding;
import pl.fenvitix.safemob.models.OtpViewLocal;

/**
 * Binds the views of PinFragment on top of the base binding. Every lookup is required.
 */
public class PinFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PinFragment target;

  public PinFragment_ViewBinding(PinFragment target, View source) {
    super(target, source);

    this.target = target;

    target.finishButton = Utils.findRequiredViewAsType(source, R.id.pin_button, "field 'finishButton'", Button.class);
    target.otpView = Utils.findRequiredViewAsType(source, R.id.otp_view, "field 'otpView'", OtpViewLocal.class);
    target.progressViewTutorial = Utils.findRequiredViewAsType(source, R.id.progress_view_tutorial, "field 'progressViewTutorial'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PinFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a second unbind throw instead of clearing the fields
    // again.
    this.target = null;

    target.finishButton = null;
    target.otpView = null;
    target.progressViewTutorial = null;

    super.unbind();
  }
}
