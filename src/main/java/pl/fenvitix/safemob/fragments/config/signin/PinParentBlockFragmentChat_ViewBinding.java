/*
 * Connects PinParentBlockFragmentChat's view fields and send button to a view tree after the
 * parent binding has done its part, and undoes all of it in unbind.
 */
package pl.fenvitix.safemob.fragments.config.signin;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.fenvitix.safemob.R;

public class PinParentBlockFragmentChat_ViewBinding extends PinParentBlockFragment_ViewBinding {
  private PinParentBlockFragmentChat target;

  private View sendButtonView;

  public PinParentBlockFragmentChat_ViewBinding(final PinParentBlockFragmentChat target,
      View source) {
    // The parent binding runs first, so its views are bound before this class adds its own.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source, using the quoted text to name the
    // field.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.subTitleView = Utils.findRequiredViewAsType(source, R.id.subTitle, "field 'subTitleView'", TextView.class);
    target.finishTemporary = Utils.findRequiredViewAsType(source, R.id.pin_button, "field 'finishTemporary'", Button.class);
    target.chatEntry = Utils.findRequiredViewAsType(source, R.id.chat_entry, "field 'chatEntry'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button_chatbox_send, "method 'send'");
    sendButtonView = view;
    // Clicks go to target.send(). The debouncing listener drops a repeated click that arrives
    // before it re-enables.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.send();
      }
    });
  }

  @Override
  public void unbind() {
    PinParentBlockFragmentChat target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.subTitleView = null;
    target.finishTemporary = null;
    target.chatEntry = null;

    // Removing the listener stops later clicks from reaching the cleared fragment, before the
    // parent binding releases its own views.
    sendButtonView.setOnClickListener(null);
    sendButtonView = null;

    super.unbind();
  }
}
