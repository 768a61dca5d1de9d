/*
 * Binds PermissionFragment's list, start button, hint button and progress bar from its inflated
 * view. It wires both buttons' clicks to fragment methods and undoes all of this in unbind.
 */
package pl.fenvitix.safemob.fragments.welcome;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.fenvitix.safemob.R;
import pl.fenvitix.safemob.fragments.BaseFragment_ViewBinding;

public class PermissionFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Cleared in unbind; a null value marks the bindings as already removed.
   */
  private PermissionFragment target;

  private View startButtonView;

  /**
   * The hint button is kept here as well as in target.hintView, so unbind can remove its listener
   * after the fragment's fields are cleared.
   */
  private View hintButtonView;

  @UiThread
  public PermissionFragment_ViewBinding(final PermissionFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredView and findRequiredViewAsType fail with an exception naming the field when the
    // id is absent from the layout.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.permissionsList, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.welcome_start_button, "field 'startButton' and method 'onWelcomeButtonClick'");
    target.startButton = Utils.castView(view, R.id.welcome_start_button, "field 'startButton'", Button.class);
    startButtonView = view;
    // DebouncingOnClickListener drops clicks that follow one another too closely, so a quick
    // double tap does not start the welcome action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWelcomeButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.welcome_hint_button, "field 'hintView' and method 'showHintViewClick'");
    target.hintView = view;
    hintButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showHintViewClick(v);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.permissions_progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PermissionFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.startButton = null;
    target.hintView = null;
    target.progressBar = null;

    startButtonView.setOnClickListener(null);
    startButtonView = null;
    hintButtonView.setOnClickListener(null);
    hintButtonView = null;

    super.unbind();
  }
}
