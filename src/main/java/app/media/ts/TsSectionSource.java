/*
 * Builds seeker setups in three ways. Two constructors search between byte bounds using a
 * timestamp source; they differ in the task that reads timestamps and in the final count. The
 * third derives every parameter from stream info. A static helper reads a big-endian 32-bit
 * integer.
 */
package app.media.ts;

import androidx.activity.result.h_2;

import app.media.time.TimestampSource;

import app.media.pipeline.MultiPurposeTask;

import java.util.Objects;

import app.media.seek.SearchSeeker;
import app.media.seek.StreamInfo;

import app.media.util.TimeUtil;

import app.input.CallbackDispatcher;
import app.media.frames.FrameSeeker;

public final class TsSectionSource extends SearchSeeker
{

	public TsSectionSource(TimestampSource request, long from, long to)
	{
		super(
			new TimeUtil(2, 0),
			new MultiPurposeTask(request, 0),
			from,
			from + 1L,
			0L,
			to,
			188L,
			1000
		);
	}

    /**
     * Reads array[n] through array[n + 3], the first byte being the most significant, so n + 3
     * must be inside the array; e.g. bytes 00 00 01 02 give 258.
     */
    public static int readBigEndianInt(int n, byte[] array) {
        return (array[n] & 0xFF) << 24 | (array[n + 1] & 0xFF) << 16 | (array[n + 2] & 0xFF) << 8 | (array[n + 3] & 0xFF);
    }

	public TsSectionSource(final TimestampSource provider, final long n, final long n2, final int n3, final int n4) {
		super(new TimeUtil(2, 0), new h_2(n3, provider, n4), n, n + 1L, 0L, n2, 188L, 940);
	}

	/**
	 * Worked example of the size estimate: frame sizes 200 and 1000 give 1200 / 2 + 1 = 601; with
	 * no max frame size, equal block sizes of 1152, 2 channels and 16 bits give 1152 * 2 * 16 / 8
	 * + 64 = 4672. The last argument is at least 6.
	 */
	public TsSectionSource(StreamInfo format, int n, long n2, long n3)
	{
		super(
			new CallbackDispatcher(Objects.requireNonNull(format), 25),
			new FrameSeeker(format, n),
			format.getDurationUs(),
			format.totalSamples,
			n2,
			n3,
			// approximate bytes per frame: average frame size when known, else one block of samples
			(format.maxFrameSize > 0)
				? ((long) format.maxFrameSize + format.minFrameSize) / 2L + 1L
				: ((format.minBlockSize == format.maxBlockSize && format.minBlockSize > 0) ? (long) format.minBlockSize : 4096L) * format.channels * format.bitsPerSample / 8L + 64L,
			Math.max(6, format.minFrameSize)
		);
	}
}
