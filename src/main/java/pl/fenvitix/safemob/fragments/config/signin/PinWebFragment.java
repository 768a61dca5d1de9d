/*
 * Reuses the PinAppFragment screen for a blocked web address: it inflates its own layout, hides
 * the chat view, sets a fixed title, and shows the address passed in the arguments as the
 * subtitle, or hides the subtitle when none was given.
 */
package pl.fenvitix.safemob.fragments.config.signin;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import butterknife.ButterKnife;

import pl.fenvitix.safemob.App;
import pl.fenvitix.safemob.R;

public class PinWebFragment extends PinAppFragment {

    private String appPackage;
    @Inject
    public SharedPreferences sharedPreferences;
    private String url;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate, so sharedPreferences stays null until this line.
        App.getInstance().getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_config_pin_web, container, false);
        ButterKnife.bind(this, view);
        // Without arguments, both appPackage and url stay null, which hides the subtitle below.
        if (getArguments() != null) {
            appPackage = getArguments().getString("package_key");
            url = getArguments().getString("message_key");
        }

        view.findViewById(R.id.chatView).setVisibility(View.GONE);
        titleView.setText(R.string.you_have_entered_wrong_www);

        if (url != null) {
            subTitleView.setText(url);
        }else{
            subTitleView.setVisibility(View.GONE);
        }

        return view;
    }
}
