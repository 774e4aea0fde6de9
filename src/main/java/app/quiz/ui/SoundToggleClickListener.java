/*
 * Each click flips the boolean pref_sound preference and saves it through the shared editor. The
 * sound button's background colour, text and end icon are updated to match the new state. When
 * AppFlags.changed is true, the Mobile Ads volume is also set, to 0 for off or 0.75 for on.
 */
package app.quiz.ui;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.appcompat.content.res.AppCompatResources;

import com.welvilia.quiz.spelling.R;
import com.welvilia.quiz.spelling.SettingsActivity;
import com.google.android.gms.ads.MobileAds;

public final class SoundToggleClickListener implements View.OnClickListener {
	public final SettingsActivity settings;
	public final SharedPreferences prefs;
	public final SharedPreferences.Editor editor;

	public SoundToggleClickListener(SettingsActivity settings, SharedPreferences prefs, SharedPreferences.Editor editor) {
		this.settings = settings;
		this.prefs = prefs;
		this.editor = editor;
	}

	/**
	 * Called when a view has been clicked.
	 *
	 * @param v The view that was clicked.
	 */
	@Override
	public final void onClick(View v) {
		settings.binding.soundButton.startAnimation(AnimationUtils.loadAnimation(settings, R.anim.press));
		// The default is true, so an unset preference counts as sound on and the first click turns
		// it off.
		if (prefs.getBoolean(settings.getString(R.string.pref_sound), true)) {
			editor.putBoolean(settings.getString(R.string.pref_sound), false);
			settings.binding.soundButton.setBackgroundResource(R.drawable.roundcornerred);
			settings.binding.soundButton.setText(settings.getString(R.string.setting_sound_off_text));
			// Ad volume is only touched when AppFlags.changed is set. Otherwise only the
			// preference and the button change.
			if (AppFlags.changed) {
				MobileAds.setAppVolume(0.0f);
			}
			Drawable img = AppCompatResources.getDrawable(settings, R.drawable.soundoff);
			// On API 17 and later the relative call places the icon at the end side. Older devices
			// get a fixed right-hand position.
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
				settings.binding.soundButton.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, img, null);
			} else {
				settings.binding.soundButton.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
			}
		} else {
			editor.putBoolean(settings.getString(R.string.pref_sound), true);
			settings.binding.soundButton.setBackgroundResource(R.drawable.roundcornergreen);
			settings.binding.soundButton.setText(settings.getString(R.string.setting_sound_on_text));
			// Turning sound on sets the ad volume to 0.75, not to full volume.
			if (AppFlags.changed) {
				MobileAds.setAppVolume(0.75f);
			}
			Drawable img = AppCompatResources.getDrawable(settings, R.drawable.soundon);
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
				settings.binding.soundButton.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, img, null);
			} else {
				settings.binding.soundButton.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
			}
		}
		// Applying saves the value written by either branch. Later clicks read the preference
		// again to decide which way to flip.
		editor.apply();
	}
}
