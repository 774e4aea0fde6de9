package app.quiz.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.core.content.FileProvider;

import com.welvilia.quiz.spelling.FactsActivity;
import com.welvilia.quiz.spelling.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shares the visible fact card as a PNG through the system share chooser, then logs a
 * "fact_shared" analytics event.
 */
public final class ShareFactClickListener implements View.OnClickListener {
	public final FactsActivity activity;

	public ShareFactClickListener(FactsActivity activity) {
		this.activity = activity;
	}

	/**
	 * Called when a view has been clicked.
	 *
	 * @param v The view that was clicked.
	 */
	@Override
	public final void onClick(View v) {
		activity.binding.iconFifth.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
		try {
			// The name is the time in whole seconds, e.g. 12345678 ms gives "12345.png".
			String filename = String.valueOf(System.currentTimeMillis() / 1000);
			File directory = new File(activity.getFilesDir(), "factimages"); //folder named factimages inside the app's files directory
			//In case, the old files are available, erase everything

			File[] files = directory.listFiles();
			// listFiles returns null when the folder does not exist yet, as on the first share.
			// Every share deletes earlier images, so only the newest one stays on disk.
			if (files != null) {
				for (File file : files) {
					file.delete();
				}
			}

			// The folder must exist before the stream is opened, or FileOutputStream throws.
			directory.mkdirs();
			FileOutputStream ostream = new FileOutputStream(directory + "/" + filename + ".png"); // creating FileOutputStream object.
			//saves the screenshot
			//the view to capture
			View rootView = activity.binding.cardStackView;
			//create a bitmap
			Bitmap returnedBitmap = Bitmap.createBitmap(rootView.getWidth(), rootView.getHeight(),
					Bitmap.Config.ARGB_8888);
			//create the canvas using bitmap
			Canvas canvas = new Canvas(returnedBitmap);
			//get current background
			Drawable bgDrawable = rootView.getBackground();
			if (bgDrawable != null) {
				//has background draw it on canvas so that it doesn't show transparent background.
				bgDrawable.draw(canvas);
			} else {
				//does not have bg so make background white
				canvas.drawColor(Color.WHITE);
			}
			//draw the view
			rootView.draw(canvas);
			// Converts the bitmap in .png format
			returnedBitmap.compress(Bitmap.CompressFormat.PNG, 100, ostream);
			// The stream is closed before the URI is handed out, so the receiving app reads a
			// fully written file.
			ostream.close();

			File imagePath = new File(directory, filename + ".png");
			// The authority must match the app's registered FileProvider, and the factimages
			// folder must be covered by its paths. Otherwise getUriForFile throws
			// IllegalArgumentException.
			Uri contentUri = FileProvider.getUriForFile(activity, "com.welvilia.quiz.spelling.fileprovider", imagePath);

			if (contentUri != null) {
				Intent shareIntent = new Intent();
				shareIntent.setAction(Intent.ACTION_SEND);
				// temp permission for receiving app to read this file
				shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				shareIntent.setDataAndType(contentUri, activity.getContentResolver().getType(contentUri));
				shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);

				activity.startActivity(Intent.createChooser(shareIntent, "Choose an app"));
			}

			// Obtain the FirebaseAnalytics instance.
			FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
			firebaseAnalytics.logEvent("fact_shared", null);

		} catch (IOException ex) {
			// An IOException is only logged, and then nothing is shared.
			ex.printStackTrace();
		}
	}
}
