package app.quiz.ui;

import android.media.MediaPlayer;

/**
 * Starts the stored player once it is prepared; the callback argument is ignored.
 */
public final class PreparedStartListener implements MediaPlayer.OnPreparedListener {
	public final MediaPlayer player;

	public PreparedStartListener(MediaPlayer player) {
		this.player = player;
	}

	/**
	 * Called when the media file is ready for playback.
	 *
	 * @param mp the MediaPlayer that is ready for playback
	 */
	@Override
	public final void onPrepared(MediaPlayer mp) {
		player.start();
	}
}
