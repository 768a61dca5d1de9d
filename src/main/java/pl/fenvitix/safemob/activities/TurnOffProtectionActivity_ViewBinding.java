/*
 * ButterKnife view binding for TurnOffProtectionActivity. The constructor looks up the name
 * TextView and three clickable views in the source view, stores them, and routes their debounced
 * clicks to the activity's handler methods. unbind clears the field and the listeners and may run
 * only once.
 */
package pl.fenvitix.safemob.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.fenvitix.safemob.R;

public class TurnOffProtectionActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as already cleared.
     */
    private TurnOffProtectionActivity target;

    /**
     * Kept so unbind can detach the listeners it installed.
     */
    private View cancelButtonLayout;
    private View backButton;
    private View turnOffButtonLayout;

    public TurnOffProtectionActivity_ViewBinding(TurnOffProtectionActivity target) {
        // With no source view given, the lookups search the activity's whole window through its
        // decor view.
        this(target, target.getWindow().getDecorView());
    }

    public TurnOffProtectionActivity_ViewBinding(final TurnOffProtectionActivity target, View source) {
        this.target = target;

        View view;
        // findRequired* throws if the id is absent or the wrong type; the quoted string names the
        // field or method in that error.
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cancel_button_layout, "method 'cancelProtectionTurnOff'");
        cancelButtonLayout = view;
        // Debounced so a second tap arriving at nearly the same moment does not call the handler
        // again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.cancelProtectionTurnOff();
            }
        });
        view = Utils.findRequiredView(source, R.id.turn_off_button_layout, "method 'showPinToTurnOffProtection'");
        turnOffButtonLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.showPinToTurnOffProtection();
            }
        });
        view = Utils.findRequiredView(source, R.id.backButton, "method 'backPressed'");
        backButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.backPressed();
            }
        });
    }

    @Override
    public void unbind() {
        TurnOffProtectionActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;

        // Removing the listeners drops their references to the activity before the view fields are
        // cleared.
        cancelButtonLayout.setOnClickListener(null);
        cancelButtonLayout = null;
        turnOffButtonLayout.setOnClickListener(null);
        turnOffButtonLayout = null;
        backButton.setOnClickListener(null);
        backButton = null;
    }
}
