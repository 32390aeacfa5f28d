package timing;

import com.google.android.exoplayer2.PlaybackParameters;

/** A media clock: its playback parameters and its position in µs. */
public interface MediaClock {

    void setPlaybackParameters(PlaybackParameters playbackParameters);

    PlaybackParameters getPlaybackParameters();

    long getPositionUs();
}
