package app.quiz.ui;

import android.media.MediaPlayer;

/**
 * Releases the player as soon as playback ends, so each player plays once and must not be reused
 * afterwards.
 */
public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
	public final MediaPlayer player;

	public PlaybackCompletionListener(MediaPlayer player) {
		this.player = player;
	}

	/**
	 * Called when the end of a media source has been reached
	 * during playback.
	 *
	 * @param mp the MediaPlayer that reached the end of the file
	 */
	@Override
	public final void onCompletion(MediaPlayer mp) {
		player.release();
	}
}
