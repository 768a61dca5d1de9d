/*
 * Connects a ChatFragment to the views of its inflated layout and routes clicks on the send button
 * to the fragment's send method. The constructor calls super first so the base bindings exist,
 * then looks up each view by id. A view that is missing or of the wrong class makes binding throw.
 * unbind reverses this: it clears the fields, detaches the click listener and then calls super. It
 * works once per binding, and a second call throws.
 */
package pl.fenvitix.safemob.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import pl.fenvitix.safemob.R;

public class ChatFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ChatFragment target;

  /**
   * Kept apart from target.sendButton so unbind can still remove the listener after the target
   * fields have been nulled.
   */
  private View sendButtonView;

  public ChatFragment_ViewBinding(final ChatFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not a
    // RecyclerView. The quoted text only names the field in that error message.
    target.mMessageRecycler = Utils.findRequiredViewAsType(source, R.id.reyclerview_message_list, "field 'mMessageRecycler'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.button_chatbox_send, "field 'sendButton' and method 'send'");
    target.sendButton = Utils.castView(view, R.id.button_chatbox_send, "field 'sendButton'", ImageButton.class);
    sendButtonView = view;
    // The anonymous listener captures target, so the view holds a reference to the fragment until
    // unbind clears it. The debouncing base class drops a repeat click that arrives before the
    // previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.send(clicked);
      }
    });
    target.textLayout = Utils.findRequiredViewAsType(source, R.id.input_layout, "field 'textLayout'", TextInputLayout.class);
    target.chatBox = Utils.findRequiredViewAsType(source, R.id.edittext_chatbox, "field 'chatBox'", EditText.class);
    target.errorReconnectView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorReconnectView'", RelativeLayout.class);
    target.chatNameView = Utils.findRequiredViewAsType(source, R.id.profile_name_text_view, "field 'chatNameView'", TextView.class);
    target.connectView = Utils.findRequiredViewAsType(source, R.id.connView, "field 'connectView'", RelativeLayout.class);
    target.profileName = Utils.findRequiredViewAsType(source, R.id.profile_name, "field 'profileName'", TextView.class);
    target.slideToRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_button, "field 'slideToRefresh'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChatFragment target = this.target;
    // Guards against a double unbind. The target is nulled next so any later call fails here
    // instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessageRecycler = null;
    target.sendButton = null;
    target.textLayout = null;
    target.chatBox = null;
    target.errorReconnectView = null;
    target.chatNameView = null;
    target.connectView = null;
    target.profileName = null;
    target.slideToRefresh = null;

    // Detaches the listener so the button no longer keeps the fragment reachable through the
    // captured target.
    sendButtonView.setOnClickListener(null);
    sendButtonView = null;

    // The base bindings are cleared last, mirroring the constructor, which set them first.
    super.unbind();
  }
}
