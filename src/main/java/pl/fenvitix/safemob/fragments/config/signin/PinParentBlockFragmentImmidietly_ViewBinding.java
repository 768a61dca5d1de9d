/*
 * Binds four views of PinParentBlockFragmentImmidietly by their ids in the root view, and clears
 * them when unbind is called. The constructor calls super first, so the parent binding fills the
 * parent's fields before these four are written. unbind runs in the opposite order: it clears this
 * class's fields, then calls the parent's unbind. findRequiredViewAsType throws if an id is
 * missing or the view has another type, and the error message names the field.
 */
package pl.fenvitix.safemob.fragments.config.signin;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.poovam.pinedittextfield.SquarePinField;

import pl.fenvitix.safemob.R;

/**
 * PinParentBlockFragmentImmidietly declares its own copies of four views, so they are bound again
 * here after the parent binding has filled the parent's fields.
 */
public class PinParentBlockFragmentImmidietly_ViewBinding extends PinParentBlockFragment_ViewBinding {
  private PinParentBlockFragmentImmidietly target;

  public PinParentBlockFragmentImmidietly_ViewBinding(PinParentBlockFragmentImmidietly target, View source) {
    // Must stay first; Java requires the super call first, and it binds the parent's fields before
    // this class's fields.
    super(target, source);

    this.target = target;

    target.pinEntryView = Utils.findRequiredViewAsType(source, R.id.squareFieldPin, "field 'pinEntryView'", SquarePinField.class);
    target.finishTemporary = Utils.findRequiredViewAsType(source, R.id.pin_button, "field 'finishTemporary'", Button.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.subTitleView = Utils.findRequiredViewAsType(source, R.id.subTitle, "field 'subTitleView'", TextView.class);
  }

  @Override
  public void unbind() {
    PinParentBlockFragmentImmidietly target = this.target;
    // target is set to null on the first unbind, so a second unbind on the same binding throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pinEntryView = null;
    target.finishTemporary = null;
    target.titleView = null;
    target.subTitleView = null;

    // The parent's unbind runs last, after this layer's four fields are already null.
    super.unbind();
  }
}
