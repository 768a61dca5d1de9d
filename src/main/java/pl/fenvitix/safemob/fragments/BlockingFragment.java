/*
 * Shows a blocking screen whose reason text is passed in at creation and rendered as HTML.
 */
package pl.fenvitix.safemob.fragments;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import timber.log.Timber;

import pl.fenvitix.safemob.R;

public class BlockingFragment extends BaseFragment {

    public static final String TAG = BlockingFragment.class.getSimpleName();

    @BindView(R.id.iv) public ImageView imageView;
    @BindView(R.id.tv) public TextView textView;
    @BindView(R.id.blocking_reason) public TextView blockReason;

    /**
     * The message goes in as a Serializable but is a String, so getString in onCreateView reads it
     * back under the same key.
     */
    public static Fragment newInstance(String message, boolean isPin) {
        Fragment fragment = new BlockingFragment();
        Bundle args = new Bundle();
        args.putSerializable("message_key", message);
        args.putBoolean("lockPin?", isPin);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_blocking, container, false);
        ButterKnife.bind(this, v);

        String message = getArguments().getString("message_key");
        Timber.d("Message in fragment: " + message);
        // With no message, INVISIBLE hides the reason but keeps its space in the layout.
        if (message != null) {
            blockReason.setVisibility(View.VISIBLE);
            blockReason.setText(Html.fromHtml(message));
        } else
            blockReason.setVisibility(View.INVISIBLE);

        return v;
    }
}
