/*
 * Plays the user's alarm tone and cycles the background colour until the user leaves. onCreateView
 * binds the layout, starts the sound, paints the background orange and starts a repeating timer.
 * exit stops the sound and goes back, and onDestroyView releases the player and cancels the timer.
 */
package pl.fenvitix.safemob.fragments.config;

import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.concurrent.TimeUnit;

import pl.fenvitix.safemob.R;
import pl.fenvitix.safemob.fragments.BaseFragment;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FindMyPhoneFragment extends BaseFragment {
	public static final String TAG = FindMyPhoneFragment.class.getSimpleName();

	@BindView(R.id.mainView)
	public LinearLayout mainView;

	private MediaPlayer mediaPlayer;
	/**
	 * Set in onCreateView and cancelled in onDestroyView, which assumes onCreateView has run.
	 */
	private Subscription flashingSubscription;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_find_phone, container, false);
		ButterKnife.bind(this, view);

		playSound();

		mainView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.secondary_orange));

		flashing();

		return view;
	}

	// Cycles the background colour every few seconds; errors are ignored
	private void flashing() {
		// A one-element array because the lambda can only capture an effectively final variable;
		// the array lets updateBackground change the count between ticks.
		final int[] counter = {0};

		// delaySubscription waits three seconds before each emission and repeat resubscribes after
		// each completion, giving one tick about every three seconds. observeOn delivers the
		// callback on the main thread, where the view may be changed.
		flashingSubscription = Observable.just(3)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.delaySubscription(3L, TimeUnit.SECONDS)
				.repeat().subscribe(value -> updateBackground(counter, value), throwable -> {
		});
	}

	private void updateBackground(int[] counter, Integer value) {
		// The count runs 0, 1, 2 and then 3, and at 3 it wraps back to 0. The colours therefore go
		// light, red, black, light and so on, one step per tick.
		if (counter[0] > 2) {
			counter[0] = 0;
		}

		if (counter[0] == 1) {
			mainView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.switch_red));
		} else if (counter[0] == 0) {
			mainView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.secondary_light_parent));
		} else {
			mainView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.black));
		}
		counter[0]++;
	}

	private void playSound() {
		// Takes the alarm ringtone the user has chosen.
		// Without an alarm tone, or with one that cannot be played, the screen stays silent.
		Uri alarmTone = RingtoneManager.getActualDefaultRingtoneUri(getContext(), RingtoneManager.TYPE_ALARM);
		mediaPlayer = alarmTone == null ? null : MediaPlayer.create(getContext(), alarmTone);
		if (mediaPlayer != null) {
			mediaPlayer.start();
		}
	}

	@OnClick(R.id.button)
	public void exit() {
		// Only stops playback; the player is released later in onDestroyView.
		if (mediaPlayer != null) {
			mediaPlayer.stop();
		}
		onBackPressed();
	}

	@Override
	public void onDestroyView() {
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		// Stops the ticks so updateBackground no longer runs after the view is destroyed.
		flashingSubscription.unsubscribe();
		super.onDestroyView();
	}

	@Override
	public boolean isBackPressable() {
		return true;
	}

	@Override
	public String getTitle() {
		return getString(R.string.profile_title);
	}

	@Override
	public void showHint() {
		showHintDialog(getString(R.string.hint_profile));
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public String getToolbarTitle() {
		return "";
	}
}
