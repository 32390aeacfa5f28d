package audio.seek;

import com.google.android.exoplayer2.extractor.SeekMap;

/** Seeks within an MP3 stream: maps times to byte positions and byte positions to times. */
/* package */ interface Seeker {

  long getEndPosition();

  boolean isSeekable();

  long getTimeUs(long position);

  SeekMap.SeekPoints getSeekPoints(long timeUs);

  long getDurationUs();
}
