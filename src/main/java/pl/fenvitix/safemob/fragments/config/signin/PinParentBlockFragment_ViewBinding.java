/*
 * Connects a PinParentBlockFragment to its inflated layout: the constructor looks up the PIN
 * field, title, subtitle and button by resource id and stores them in the fragment's fields, then
 * attaches click handlers to four more views that call the fragment's SOS, call, chat and SMS
 * methods. The clickable views are kept in fields so unbind can detach their listeners; unbind
 * clears everything it set, then hands off to the base binding, and may run only once per binding.
 */
package pl.fenvitix.safemob.fragments.config.signin;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.poovam.pinedittextfield.SquarePinField;

import pl.fenvitix.safemob.R;
import pl.fenvitix.safemob.fragments.BaseFragment_ViewBinding;

public class PinParentBlockFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private PinParentBlockFragment target;

  /**
   * Held only so unbind can remove the listener; callView, chatView and smsView follow the same
   * pattern.
   */
  private View sosView;

  private View callView;

  private View chatView;

  private View smsView;

  public PinParentBlockFragment_ViewBinding(final PinParentBlockFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.pinEntryView = Utils.findRequiredViewAsType(source, R.id.squareFieldPin, "field 'pinEntryView'", SquarePinField.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.subTitleView = Utils.findRequiredViewAsType(source, R.id.subTitle, "field 'subTitleView'", TextView.class);
    target.finishTemporary = Utils.findRequiredViewAsType(source, R.id.pin_button, "field 'finishTemporary'", Button.class);
    view = Utils.findRequiredView(source, R.id.sos, "method 'onSosClickImg'");
    sosView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap runs onSosClickImg once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSosClickImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.call, "method 'runCallIntent'");
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.runCallIntent();
      }
    });
    view = Utils.findRequiredView(source, R.id.chat, "method 'runChatIntent'");
    chatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.runChatIntent();
      }
    });
    view = Utils.findRequiredView(source, R.id.sms, "method 'runSMSIntent'");
    smsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.runSMSIntent();
      }
    });
  }

  @Override
  public void unbind() {
    PinParentBlockFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pinEntryView = null;
    target.titleView = null;
    target.subTitleView = null;
    target.finishTemporary = null;

    sosView.setOnClickListener(null);
    sosView = null;
    callView.setOnClickListener(null);
    callView = null;
    chatView.setOnClickListener(null);
    chatView = null;
    smsView.setOnClickListener(null);
    smsView = null;

    super.unbind();
  }
}
