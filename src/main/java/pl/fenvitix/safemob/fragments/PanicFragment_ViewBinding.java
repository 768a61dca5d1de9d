/*
 * Wires a PanicFragment to its inflated view. The constructor looks up the progress ring and the
 * counter text, stores them in the fragment's fields, and attaches click listeners that call
 * cancelButton and sendSosNow on the fragment. unbind undoes all of this and may be called at most
 * once per binding. The base binding is set up first and torn down last.
 */
package pl.fenvitix.safemob.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import pl.fenvitix.safemob.R;

/**
 * Binds the countdown views of PanicFragment and routes its two buttons to their handlers.
 */
public class PanicFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Null after unbind, so the check there turns a second unbind into an IllegalStateException.
   */
  private PanicFragment target;

  private View cancelButtonView;

  private View sendSmsNowView;

  public PanicFragment_ViewBinding(final PanicFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.circularProgressBar = Utils.findRequiredViewAsType(source, R.id.circularProgressBar, "field 'circularProgressBar'", CircularProgressBar.class);
    target.textCounter = Utils.findRequiredViewAsType(source, R.id.text_counter, "field 'textCounter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel_button, "method 'cancelButton'");
    cancelButtonView = view;
    // The debouncing listener drops clicks that follow the first in quick succession, so a double
    // tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_send_sms_now, "method 'sendSosNow'");
    sendSmsNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendSosNow();
      }
    });
  }

  @Override
  public void unbind() {
    PanicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circularProgressBar = null;
    target.textCounter = null;

    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    sendSmsNowView.setOnClickListener(null);
    sendSmsNowView = null;

    super.unbind();
  }
}
