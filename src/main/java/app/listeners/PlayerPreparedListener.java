/*
 * Starts the stored MediaPlayer when it reports preparation finished. The player argument to the
 * callback is not used.
 */
package app.listeners;

import android.media.MediaPlayer;

public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    public final MediaPlayer player;

    @Override
    public final void onPrepared(MediaPlayer it) {
        this.player.start();
    }

    public PlayerPreparedListener(MediaPlayer mediaPlayer) {
        this.player = mediaPlayer;
    }
}
