/*
 * Connects ListFragment's fields and click handlers to views in the inflated layout. The
 * constructor runs the base binding, looks up each required view by id, assigns the fields, and
 * attaches debounced listeners that call turnOffProtection2 and showPolicy. unbind reverses all of
 * this and may be called only once.
 */
package pl.fenvitix.safemob.fragments.config;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.fenvitix.safemob.R;
import pl.fenvitix.safemob.fragments.BaseFragment_ViewBinding;

public class ListFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set to null in unbind; a null value marks the binding as already released.
   */
  private ListFragment target;

  private View turnOffButtonView;

  private View privacyPolicyView;

  public ListFragment_ViewBinding(final ListFragment target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
    View view;
    // This view is both a field and the click target for turnOffProtection2, so it is looked up
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.turn_off_button_layout2, "field 'turnOffButton2background' and method 'turnOffProtection2'");
    target.turnOffButton2background = Utils.castView(view, R.id.turn_off_button_layout2, "field 'turnOffButton2background'", RelativeLayout.class);
    turnOffButtonView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so one tap triggers one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.turnOffProtection2();
      }
    });
    target.turnOnOffButton2 = Utils.findRequiredViewAsType(source, R.id.turn_off_on_text_view2, "field 'turnOnOffButton2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.privacy_policy_dash2, "field 'privacy_policy_footer2' and method 'showPolicy'");
    target.privacy_policy_footer2 = Utils.castView(view, R.id.privacy_policy_dash2, "field 'privacy_policy_footer2'", TextView.class);
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showPolicy();
      }
    });
  }

  @Override
  public void unbind() {
    ListFragment target = this.target;
    // A second unbind throws IllegalStateException instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noData = null;
    target.turnOffButton2background = null;
    target.turnOnOffButton2 = null;
    target.privacy_policy_footer2 = null;

    // Removing the listeners means the views no longer reference the fragment through them.
    turnOffButtonView.setOnClickListener(null);
    turnOffButtonView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;

    // Base bindings are released last, after this class's own.
    super.unbind();
  }
}
