/*
 * Binds two required views in a TutorialActivity's layout to its dialog methods through debounced
 * click listeners, and releases them on unbind. The two-argument constructor finds each view by id
 * and fails if either is absent. It keeps each view so unbind can detach its listener. unbind
 * works once only: a second call finds target null and throws IllegalStateException.
 */
package pl.fenvitix.safemob.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.fenvitix.safemob.R;

public class TutorialActivity_ViewBinding implements Unbinder {
  private TutorialActivity target;

  private View viewNoCode;

  private View viewTestShowDialog;

  public TutorialActivity_ViewBinding(TutorialActivity target) {
    // With no root view given, the window's decor view is searched for both ids.
    this(target, target.getWindow().getDecorView());
  }

  public TutorialActivity_ViewBinding(final TutorialActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.no_code, "method 'showDialogNoCode'");
    viewNoCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showDialogNoCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.testShowDialog, "method 'showDialogNoCodeTest'");
    viewTestShowDialog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showDialogNoCodeTest();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewNoCode.setOnClickListener(null);
    viewNoCode = null;
    viewTestShowDialog.setOnClickListener(null);
    viewTestShowDialog = null;
  }
}
