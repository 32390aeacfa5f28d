/*
 * Builds a seeker for an MP3 stream from its Xing header frame and answers seek queries with it.
 * create reads the frame count, the byte size and a 100-entry table of contents, and the seeker
 * converts between byte positions and playback times by linear interpolation over that table. When
 * the size or the table is absent, the stream is reported unseekable, and only the duration and a
 * single start seek point remain.
 */
package audio.seek;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.audio.MpegAudioUtil;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekPoint;
import timing.ArrayUtil;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.util.Util;

/** Seeks an MP3 stream using Xing data. */
/* package */ final class XingSeeker implements Seeker {

  /**
   * Returns a {@link XingSeeker} for seeking in the stream, if required information is present.
   * Returns {@code null} if not.
   */
  public static XingSeeker create(
      long inputLength, long position, MpegAudioUtil.Header mpegAudioHeader, ParsableByteArray frame) {
    int samplesPerFrame = mpegAudioHeader.samplesPerFrame;
    int sampleRate = mpegAudioHeader.sampleRate;
    // Bit 0 of the flags marks a frame count field; without it no duration can be derived, so no
    // seeker is returned.
    int flags = frame.readInt();

    if ((flags & 1) != 1) {
      return null;
    }
    int frameCount = frame.readUnsignedIntToInt();
    if (frameCount == 0) {
      return null;
    }
    // Duration is frames times samples per frame over the sample rate, in microseconds; for
    // example, 1000 frames of 1152 samples at 44100 Hz give about 26.12 s.
    long durationUs =
        Util.scaleLargeTimestamp(
            frameCount, samplesPerFrame * C.MICROS_PER_SECOND, sampleRate);
    // Bits 1 (byte count) and 2 (table) must both be set for a seekable instance; otherwise only
    // the duration is kept.
    if ((flags & 6) != 6) {
      return new XingSeeker(position, mpegAudioHeader.frameSize, durationUs);
    }
    long dataSize = frame.readUnsignedIntToInt();
    long[] tableOfContents = new long[100];

    // Each entry is one unsigned byte, 0 to 255: entry i is the byte position reached at i percent
    // of the duration, as a fraction of dataSize scaled by 256.
    for (int i = 0; i < 100; i++) {
      tableOfContents[i] = frame.readUnsignedByte();
    }

    // A size that disagrees with the known input length is only logged; the header's size is still
    // used.
    if (inputLength != C.LENGTH_UNSET && inputLength != position + dataSize) {
      Log.w(TAG, "XING data size mismatch: " + inputLength + ", " + (position + dataSize));
    }
    return new XingSeeker(position, mpegAudioHeader.frameSize, durationUs, dataSize, tableOfContents);
  }

  private static final String TAG = "XingSeeker";

  /**
   * Position of the Xing frame itself; every byte offset in this class is measured from here.
   */
  private final long dataStart;
  private final int frameSize;
  private final long durationUs;

  /**
   * Byte count from dataStart that the table spans; C.LENGTH_UNSET when the header lacks it.
   */
  private final long dataLength;

  /**
   * Null exactly when the header had no size or table, which is what makes isSeekable return
   * false.
   */
  private final long[] seekTable;
  private final long endPosition;

  private XingSeeker(long dataStart, int frameSize, long durationUs) {
    this(dataStart, frameSize, durationUs, C.LENGTH_UNSET, null);
  }

  private XingSeeker(
      long dataStart, int frameSize, long durationUs, long dataSize, long[] seekTable) {
    this.dataStart = dataStart;
    this.frameSize = frameSize;
    this.durationUs = durationUs;
    this.seekTable = seekTable;
    this.dataLength = dataSize;
    endPosition = dataSize != C.LENGTH_UNSET ? dataStart + dataSize : C.POSITION_UNSET;
  }

  @Override
  public long getEndPosition() {
    return endPosition;
  }

  @Override
  public boolean isSeekable() {
    return seekTable != null;
  }

  @Override
  public long getTimeUs(long position) {
    long positionOffset = position - dataStart;
    // Offsets inside the first frame, which holds the Xing data rather than audio, map to time
    // zero, and so does every position of an unseekable stream.
    if (!isSeekable() || positionOffset <= frameSize) {
      return 0L;
    }
    long[] seekTable = ArrayUtil.copyOf(this.seekTable);
    // Maps the byte offset onto the table's 0 to 256 scale; for example, offset 500,000 of a
    // 1,000,000 byte stream gives 128.
    double scaledPosition = positionOffset * 256.0 / dataLength;
    // Takes the last entry not above the scaled position, with an equal entry counting and the
    // index kept in range, so the index is the whole percentage just before the position.
    int prevTableIndex = Util.binarySearchFloor(seekTable, (long) scaledPosition, true, true);
    long prevTimeUs = getTimeUsForTableIndex(/* tableIndex= */ prevTableIndex);
    long prevScaledPosition = seekTable[prevTableIndex];
    long nextTimeUs = getTimeUsForTableIndex(/* tableIndex= */ prevTableIndex + 1);
    // The entry after index 99 is taken as 256, the end of the data.
    long nextScaledPosition = prevTableIndex ==  99 ?  256L : seekTable[prevTableIndex + 1];
    // With entries 120 at index 49 and 130 at index 50, position 128 lies 0.8 of the way between
    // them, giving 49.8 percent of the duration; equal neighbouring entries yield the earlier time
    // rather than a division by zero.
    return prevTimeUs + Math.round((prevScaledPosition == nextScaledPosition ? 0.0 : (scaledPosition - prevScaledPosition) / (nextScaledPosition - prevScaledPosition)) * (nextTimeUs - prevTimeUs));
  }

  @Override
  public SeekMap.SeekPoints getSeekPoints(long timeUs) {

    if (!isSeekable()) {
      // Without a table, the only seek point is time zero, just after the Xing frame.
      return new SeekMap.SeekPoints(new SeekPoint(0, dataStart + frameSize));
    }

    // Times are clamped to the duration, and the returned point carries the clamped time, not the
    // requested one.
    long timeUs0 = Util.constrainValue(timeUs, 0, durationUs);
    double percent = (timeUs0 * 100.0) / durationUs;
    double scaledPosition;
    if (percent <= 0.0) {
      scaledPosition = 0.0;
    } else if (percent >= 100.0) {
      scaledPosition = 256;
    } else {
      // The integer part picks the entry and the fraction interpolates toward the next; for
      // example, 99 s of 200 s is 49.5 percent, so entries 120 and 130 give 125.
      int i = (int) percent;
      long[] seekTable = ArrayUtil.copyOf(this.seekTable);
      double prevScaledPosition = seekTable[i];
      double nextScaledPosition = i == 99 ? 256.0 : seekTable[i + 1];
      scaledPosition = prevScaledPosition + (percent - i) * (nextScaledPosition - prevScaledPosition);
    }
    // Scales back to bytes: 125 / 256 of 1,000,000 rounds to 488,281.
    long positionOffset = Math.round((scaledPosition / 256.0) * dataLength);
    // Clamping keeps the target past the Xing frame and before the last byte of the data.
    positionOffset = Util.constrainValue(positionOffset, frameSize, dataLength - 1);
    return new SeekMap.SeekPoints(new SeekPoint(timeUs0, dataStart + positionOffset));
  }

  @Override
  public long getDurationUs() {
    return durationUs;
  }

  // Internal methods.

  private long getTimeUsForTableIndex(int tableIndex) {
    return (durationUs * tableIndex) / 100;
  }
}
