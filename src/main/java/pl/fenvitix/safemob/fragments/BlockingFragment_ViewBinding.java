/*
 * Extends the toolbar binding with the image, text and reason views. unbind clears these views
 * before the base class clears the toolbar.
 */
package pl.fenvitix.safemob.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import pl.fenvitix.safemob.R;

/**
 * Binds the views of BlockingFragment on top of the base binding. Every lookup is required.
 */
public class BlockingFragment_ViewBinding extends BaseFragment_ViewBinding {
  private BlockingFragment target;

  public BlockingFragment_ViewBinding(BlockingFragment target, View source) {
    // super must run first, so the toolbar is bound before these views.
    super(target, source);

    this.target = target;

    // A missing view, or one of another class, makes the lookup throw rather than leave the field
    // null.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv, "field 'imageView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv, "field 'textView'", TextView.class);
    target.blockReason = Utils.findRequiredViewAsType(source, R.id.blocking_reason, "field 'blockReason'", TextView.class);
  }

  @Override
  public void unbind() {
    BlockingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textView = null;
    target.blockReason = null;

    // Each class keeps its own target, so the base check runs too and then clears the toolbar.
    super.unbind();
  }
}
