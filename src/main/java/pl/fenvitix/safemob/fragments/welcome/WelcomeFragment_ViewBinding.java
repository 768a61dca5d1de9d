/*
 * Binds WelcomeFragment's views. The constructor looks up four views in the inflated layout and
 * assigns them to the fragment's public fields. It also attaches debounced click handlers to the
 * start button, the more-info text and the privacy-policy text. unbind reverses this, clearing the
 * fields and listeners before delegating to the base binding. Construction throws if any of the
 * four ids is missing or has the wrong view type.
 */
package pl.fenvitix.safemob.fragments.welcome;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.fenvitix.safemob.R;
import pl.fenvitix.safemob.fragments.BaseFragment_ViewBinding;

public class WelcomeFragment_ViewBinding extends BaseFragment_ViewBinding {
  private WelcomeFragment target;

  /**
   * The clickable views are kept here so unbind can remove their listeners independently of the
   * fragment's fields.
   */
  private View startButtonView;

  private View moreInfoView;

  private View privacyPolicyView;

  public WelcomeFragment_ViewBinding(final WelcomeFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.welcome_start_button, "field 'button' and method 'onWelcomeButtonClick'");
    // castView throws, naming the field, if the view is not a Button.
    target.button = Utils.castView(view, R.id.welcome_start_button, "field 'button'", Button.class);
    startButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWelcomeButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_info, "field 'moreInfo' and method 'moreInfoDialog'");
    target.moreInfo = Utils.castView(view, R.id.more_info, "field 'moreInfo'", TextView.class);
    moreInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.moreInfoDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_policy, "field 'privacy_policy_desc' and method 'privacyPolicyUrl'");
    target.privacy_policy_desc = Utils.castView(view, R.id.privacy_policy, "field 'privacy_policy_desc'", TextView.class);
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.privacyPolicyUrl();
      }
    });
    // screen_desc has no click handler, so no extra view reference is kept for it.
    target.screen_desc = Utils.findRequiredViewAsType(source, R.id.screen_desc, "field 'screen_desc'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets this.target be nulled first, so a repeated unbind throws while this call
    // still clears the fields through the copy.
    WelcomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;
    target.moreInfo = null;
    target.privacy_policy_desc = null;
    target.screen_desc = null;

    // Listeners are removed so the views stop calling into the fragment after unbinding.
    startButtonView.setOnClickListener(null);
    startButtonView = null;
    moreInfoView.setOnClickListener(null);
    moreInfoView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;

    super.unbind();
  }
}
