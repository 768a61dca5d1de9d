/*
 * Fills seven view fields of a PinAppFragment from its inflated layout after the base binding
 * runs, and clears them again in unbind. Every lookup is required, so a layout without one of the
 * ids, or with a view of another type, fails in the constructor rather than later with a null
 * field. unbind works once; a second call throws because target is already null.
 */
package pl.fenvitix.safemob.fragments.config.signin;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.poovam.pinedittextfield.SquarePinField;

import pl.fenvitix.safemob.R;
import pl.fenvitix.safemob.fragments.BaseFragment_ViewBinding;

/**
 * Binds the views of PinAppFragment. PinWebFragment has no bindings of its own and uses this one.
 */
public class PinAppFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PinAppFragment target;

  public PinAppFragment_ViewBinding(PinAppFragment target, View source) {
    super(target, source);

    this.target = target;

    target.finishPermanent = Utils.findRequiredViewAsType(source, R.id.pin_button_perm, "field 'finishPermanent'", Button.class);
    target.finishTemporary = Utils.findRequiredViewAsType(source, R.id.pin_button, "field 'finishTemporary'", Button.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.subTitleView = Utils.findRequiredViewAsType(source, R.id.subTitle, "field 'subTitleView'", TextView.class);
    target.titleAppView = Utils.findRequiredViewAsType(source, R.id.title_app, "field 'titleAppView'", TextView.class);
    target.pinEntryView = Utils.findRequiredViewAsType(source, R.id.squareFieldPin, "field 'pinEntryView'", SquarePinField.class);
  }

  @Override
  public void unbind() {
    PinAppFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind stops at the check and never touches the
    // fragment again.
    this.target = null;

    target.finishPermanent = null;
    target.finishTemporary = null;
    target.icon = null;
    target.titleView = null;
    target.subTitleView = null;
    target.titleAppView = null;
    target.pinEntryView = null;

    // Base fields go last, mirroring the constructor, where super runs first.
    super.unbind();
  }
}
