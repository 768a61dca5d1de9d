/*
 * Finds the seven views of the profile form by id in the inflated layout and stores them on the
 * WelcomeProfileFragment. unbind sets them back to null, so the fragment holds no views once its
 * layout is gone. The base binding runs first in the constructor and last in unbind, so this layer
 * sits inside it. A missing id or a view of another type makes the constructor throw, and the
 * message names the field.
 */
package pl.fenvitix.safemob.fragments.welcome;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lamudi.phonefield.PhoneInputLayout;

import pl.fenvitix.safemob.R;
import pl.fenvitix.safemob.fragments.BaseFragment_ViewBinding;

/**
 * Binds the profile form of WelcomeProfileFragment. BaseWelcomeFragment has no bindings, so this
 * one extends the base fragment binding directly.
 */
public class WelcomeProfileFragment_ViewBinding extends BaseFragment_ViewBinding {
  private WelcomeProfileFragment target;

  public WelcomeProfileFragment_ViewBinding(WelcomeProfileFragment target, View source) {
    // Runs first, so the base fields are bound before this class's fields.
    super(target, source);

    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.saveProfile = Utils.findRequiredViewAsType(source, R.id.profile_button, "field 'saveProfile'", Button.class);
    // phone_no must be a PhoneInputLayout, not a plain EditText; any other type fails the lookup.
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone_no, "field 'phone'", PhoneInputLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.profile_name, "field 'name'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.profile_email, "field 'email'", EditText.class);
    target.privacyPolicy = Utils.findRequiredViewAsType(source, R.id.privacyP, "field 'privacyPolicy'", TextView.class);
    target.imageViewTutorial = Utils.findRequiredViewAsType(source, R.id.imageViewTutorial, "field 'imageViewTutorial'", ImageView.class);
  }

  @Override
  public void unbind() {
    WelcomeProfileFragment target = this.target;
    // target is set to null on the first unbind, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.saveProfile = null;
    target.phone = null;
    target.name = null;
    target.email = null;
    target.privacyPolicy = null;
    target.imageViewTutorial = null;

    // The base fields are cleared after this class's own fields.
    super.unbind();
  }
}
