/*
 * Each click flips the boolean pref_auto preference in shared preferences. The settings auto
 * button's text and end drawable are updated to match the new state, and the change is then
 * applied through the shared editor.
 */
package app.quiz.ui;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.appcompat.content.res.AppCompatResources;

import com.welvilia.quiz.spelling.R;
import com.welvilia.quiz.spelling.SettingsActivity;

public final class AutoToggleClickListener implements View.OnClickListener {
	public final SettingsActivity settings;
	public final SharedPreferences prefs;
	public final SharedPreferences.Editor editor;

	public AutoToggleClickListener(SettingsActivity settings, SharedPreferences prefs, SharedPreferences.Editor editor) {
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
		settings.binding.autoButton.startAnimation(AnimationUtils.loadAnimation(settings, R.anim.press));
		// The default is false, so an unset preference counts as off and the first click turns it
		// on.
		if (prefs.getBoolean(settings.getString(R.string.pref_auto), false)) {
			editor.putBoolean(settings.getString(R.string.pref_auto), false);
			settings.binding.autoButton.setText(settings.getString(R.string.setting_auto_off_text));
			Drawable img = AppCompatResources.getDrawable(settings, R.drawable.manual);
			// On API 17 and later the relative call puts the icon at the end side, which is right
			// in left-to-right layouts and left in right-to-left ones. Older devices get the fixed
			// right-hand position.
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
				settings.binding.autoButton.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, img, null);
			} else {
				settings.binding.autoButton.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
			}
		} else {
			editor.putBoolean(settings.getString(R.string.pref_auto), true);
			settings.binding.autoButton.setText(settings.getString(R.string.setting_auto_on_text));
			Drawable img = AppCompatResources.getDrawable(settings, R.drawable.auto);
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
				settings.binding.autoButton.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, img, null);
			} else {
				settings.binding.autoButton.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
			}
		}
		// Applying here saves whichever value either branch wrote. Without it the toggle would not
		// be persisted, and the next click would read the old state.
		editor.apply();
	}
}
