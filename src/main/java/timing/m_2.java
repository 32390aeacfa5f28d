package timing;

import com.google.android.exoplayer2.PlaybackParameters;

/** A media clock: f()/i() set and get the playback parameters, o() the position in µs. */
public interface m_2 {

    void f(PlaybackParameters playbackParameters);

    PlaybackParameters i();

    long o();
}
