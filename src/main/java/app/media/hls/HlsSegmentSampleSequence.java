/*
 * Steps through a stream element's chunks from a given index up to the last one (chunkCount - 1).
 * The start time of each chunk comes from the element's table and its end is that start plus the
 * chunk's duration.
 */
package app.media.hls;

import app.media.chunk.IndexedChunkIterator;
import app.media.manifest.StreamElement;

public final class HlsSegmentSampleSequence extends IndexedChunkIterator
{
	public final StreamElement element;

	public HlsSegmentSampleSequence(StreamElement source, int index)
	{
		super(index, source.chunkCount - 1);
		this.element = source;
	}

	@Override
	public final long getStartTimeUs()
	{
		this.checkInBounds();
		return this.element.chunkStartTimesUs[(int) this.currentIndex];
	}

	@Override
	public final long getEndTimeUs()
	{
		long startUs = this.getStartTimeUs();
		long durationUs = this.element.getChunkDurationUs((int) this.currentIndex);
		return durationUs + startUs;
	}
}
