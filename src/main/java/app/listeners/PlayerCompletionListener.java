/*
 * Releases the stored MediaPlayer once playback completes, so that player cannot be used again
 * afterwards.
 */
package app.listeners;

import android.media.MediaPlayer;

public final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MediaPlayer player;

    @Override
    public final void onCompletion(MediaPlayer it) {
        this.player.release();
    }

    public PlayerCompletionListener(MediaPlayer mediaPlayer) {
        this.player = mediaPlayer;
    }
}
