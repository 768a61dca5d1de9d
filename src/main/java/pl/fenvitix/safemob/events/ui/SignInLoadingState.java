/*
 * Plain event object carrying one boolean loading state, set at construction.
 */
package pl.fenvitix.safemob.events.ui;

public class SignInLoadingState {
    public boolean state;

    public SignInLoadingState(boolean state) {
        this.state = state;
    }

    public boolean getState() {
        return state;
    }

}
