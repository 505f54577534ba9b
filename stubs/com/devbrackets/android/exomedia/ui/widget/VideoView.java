// Stand-in for exomedia (com.devbrackets.android.exomedia, served by no registry here):
// the members VideoPlayActivity calls, played by Android's own VideoView and MediaController.
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.MediaController;

import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;

public class VideoView extends android.widget.VideoView {
    private final MediaController videoControls;

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoControls = new MediaController(context);
        setMediaController(videoControls);
    }

    public void setOnPreparedListener(final OnPreparedListener listener) {
        super.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                listener.onPrepared();
            }
        });
    }

    public void setOnCompletionListener(final OnCompletionListener listener) {
        super.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                listener.onCompletion();
            }
        });
    }

    public void showControls() {
        videoControls.show();
    }

    public MediaController getVideoControls() {
        return videoControls;
    }

    /**
     * Always reports true in this stub, unlike exomedia, which returns false when no media is set
     * or the restart fails.
     */
    public boolean restart() {
        seekTo(0);
        start();
        return true;
    }

    public void release() {
        stopPlayback();
    }
}
