/*
 * Links DashboardFragment's view fields and click handlers to an inflated layout, and undoes that
 * link on unbind. The constructor first lets BaseFragment_ViewBinding bind the base fragment's
 * part. It then looks up each id in source, casts the view to the field's type and stores it on
 * the target. For nine clickable ids it also attaches a listener that forwards to a fragment
 * method, keeping that view in a private field. unbind clears the target's view fields, detaches
 * the nine listeners and then calls super.unbind(); it may run only once per binding.
 */
package pl.fenvitix.safemob.fragments.config.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.poovam.pinedittextfield.SquarePinField;

import pl.fenvitix.safemob.R;
import pl.fenvitix.safemob.fragments.BaseFragment_ViewBinding;
import pl.fenvitix.safemob.models.ViewPagerLocal;

public class DashboardFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind. A null value marks the binding as already
   * cleared.
   */
  private DashboardFragment target;

  /**
   * Clickable views are kept here so unbind can detach their listeners. For call, sms, sos,
   * ok_button_layout and chat, which have no target field, these are the binding's only
   * references.
   */
  private View turnOffButtonLayoutView;

  private View userDebugView;

  private View privacyPolicyDashView;

  private View showMoreView;

  private View callView;

  private View smsView;

  private View sosView;

  private View okButtonLayoutView;

  private View chatView;

  public DashboardFragment_ViewBinding(final DashboardFragment target, View source) {
    // Calls super first, so the base fragment's views are bound before the dashboard's own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws an exception quoting this description if the id is missing from
    // source. The same view then serves both the field, after castView checks it is a
    // RelativeLayout, and the click handler.
    view = Utils.findRequiredView(source, R.id.turn_off_button_layout, "field 'turnOffButtonBackground' and method 'turnOffProtection'");
    target.turnOffButtonBackground = Utils.castView(view, R.id.turn_off_button_layout, "field 'turnOffButtonBackground'", RelativeLayout.class);
    turnOffButtonLayoutView = view;
    // The debouncing listener suppresses repeat clicks that arrive before it re-enables itself on
    // the main thread. A fast double tap therefore reaches turnOffProtection once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.turnOffProtection();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_debug, "field 'userDebug' and method 'onDebugButtonClick'");
    target.userDebug = Utils.castView(view, R.id.user_debug, "field 'userDebug'", Button.class);
    userDebugView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike most handlers here, onDebugButtonClick receives the clicked view.
        target.onDebugButtonClick(v);
      }
    });
    // Views without a click handler are found and cast in one findRequiredViewAsType call. No
    // extra reference is kept because there is no listener to detach later.
    target.progressBar2 = Utils.findRequiredViewAsType(source, R.id.progres_br, "field 'progressBar2'", ProgressBar.class);
    target.mainImage = Utils.findRequiredViewAsType(source, R.id.imageTitle, "field 'mainImage'", ImageView.class);
    target.mainText = Utils.findRequiredViewAsType(source, R.id.text_screen, "field 'mainText'", TextView.class);
    target.textDesc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'textDesc'", TextView.class);
    target.turnOnOffButton = Utils.findRequiredViewAsType(source, R.id.turn_off_on_text_view, "field 'turnOnOffButton'", TextView.class);
    view = Utils.findRequiredView(source, R.id.privacy_policy_dash, "field 'privacy_policy_footer' and method 'showPolicy'");
    target.privacy_policy_footer = Utils.castView(view, R.id.privacy_policy_dash, "field 'privacy_policy_footer'", TextView.class);
    privacyPolicyDashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showPolicy();
      }
    });
    target.mostUsedText = Utils.findRequiredViewAsType(source, R.id.most_used, "field 'mostUsedText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.showMore, "field 'showMore' and method 'showHide'");
    target.showMore = Utils.castView(view, R.id.showMore, "field 'showMore'", TextView.class);
    showMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showHide();
      }
    });
    target.llMostUsed = Utils.findRequiredViewAsType(source, R.id.linearLayout_most_used, "field 'llMostUsed'", LinearLayout.class);
    target.linearLayoutLimits = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayoutLimits'", LinearLayout.class);
    target.squarePinField = Utils.findRequiredViewAsType(source, R.id.squareField, "field 'squarePinField'", SquarePinField.class);
    target.recyclerLastApps = Utils.findRequiredViewAsType(source, R.id.last_used_apps, "field 'recyclerLastApps'", RecyclerView.class);
    target.recyclerMostUsedApps = Utils.findRequiredViewAsType(source, R.id.most_used_apps, "field 'recyclerMostUsedApps'", RecyclerView.class);
    target.limitsTextView = Utils.findRequiredViewAsType(source, R.id.limits_text_view, "field 'limitsTextView'", TextView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.time_no_data_screen, "field 'noDataLayout'", RelativeLayout.class);
    target.dataAvailableLayout = Utils.findRequiredViewAsType(source, R.id.time_used_screen, "field 'dataAvailableLayout'", LinearLayout.class);
    target.debugInfoNotSendRows = Utils.findRequiredViewAsType(source, R.id.debug_not_sent, "field 'debugInfoNotSendRows'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.versionTextView = Utils.findRequiredViewAsType(source, R.id.version, "field 'versionTextView'", TextView.class);
    target.circularProgressBar = Utils.findRequiredViewAsType(source, R.id.circularProgressBar, "field 'circularProgressBar'", CircularProgressBar.class);
    target.minutesTimeUsage = Utils.findRequiredViewAsType(source, R.id.minutes_value, "field 'minutesTimeUsage'", TextView.class);
    target.dailyLimitText = Utils.findRequiredViewAsType(source, R.id.daily_limit, "field 'dailyLimitText'", TextView.class);
    target.timeOnScreen = Utils.findRequiredViewAsType(source, R.id.time_on_screen, "field 'timeOnScreen'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    // The layout must declare ViewPagerLocal for this id, or the type check in
    // findRequiredViewAsType fails.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.mViewpager, "field 'viewPager'", ViewPagerLocal.class);
    // Handler-only views start here. They get no target field, so the description names just the
    // method.
    view = Utils.findRequiredView(source, R.id.call, "method 'call'");
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.call();
      }
    });
    view = Utils.findRequiredView(source, R.id.sms, "method 'sms'");
    smsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sms();
      }
    });
    view = Utils.findRequiredView(source, R.id.sos, "method 'sos'");
    sosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sos();
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_button_layout, "method 'click_ok'");
    okButtonLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click_ok();
      }
    });
    view = Utils.findRequiredView(source, R.id.chat, "method 'onChatButtonClick'");
    chatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onChatButtonClick receives the clicked view, like onDebugButtonClick.
        target.onChatButtonClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DashboardFragment target = this.target;
    // A second unbind throws here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field work below. Any later unbind attempt on this binding
    // therefore fails at the check above.
    this.target = null;

    // Nulling the fields drops the fragment's references to this view hierarchy, so the views can
    // be collected even though the fragment object stays alive.
    target.turnOffButtonBackground = null;
    target.userDebug = null;
    target.progressBar2 = null;
    target.mainImage = null;
    target.mainText = null;
    target.textDesc = null;
    target.turnOnOffButton = null;
    target.privacy_policy_footer = null;
    target.mostUsedText = null;
    target.showMore = null;
    target.llMostUsed = null;
    target.linearLayoutLimits = null;
    target.squarePinField = null;
    target.recyclerLastApps = null;
    target.recyclerMostUsedApps = null;
    target.limitsTextView = null;
    target.noDataLayout = null;
    target.dataAvailableLayout = null;
    target.debugInfoNotSendRows = null;
    target.progressBar = null;
    target.versionTextView = null;
    target.circularProgressBar = null;
    target.minutesTimeUsage = null;
    target.dailyLimitText = null;
    target.timeOnScreen = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Each anonymous listener captures target. Detaching the listeners and dropping the views
    // removes those references on the view side as well.
    turnOffButtonLayoutView.setOnClickListener(null);
    turnOffButtonLayoutView = null;
    userDebugView.setOnClickListener(null);
    userDebugView = null;
    privacyPolicyDashView.setOnClickListener(null);
    privacyPolicyDashView = null;
    showMoreView.setOnClickListener(null);
    showMoreView = null;
    callView.setOnClickListener(null);
    callView = null;
    smsView.setOnClickListener(null);
    smsView = null;
    sosView.setOnClickListener(null);
    sosView = null;
    okButtonLayoutView.setOnClickListener(null);
    okButtonLayoutView = null;
    chatView.setOnClickListener(null);
    chatView = null;

    // super.unbind() runs last, so the base fragment's bindings are cleared after the subclass's,
    // the reverse of the constructor's order.
    super.unbind();
  }
}
