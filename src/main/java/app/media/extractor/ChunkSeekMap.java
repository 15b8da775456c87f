/*
 * Gives a seek map for audio stored as equal-size blocks after a start byte. The block count and
 * duration are fixed at construction. Each seek time is turned into a block index, clamped to the
 * data, and then to a byte offset. When the chosen block starts before the target, the next block
 * is returned as well, so the caller gets a pair around the target.
 */
package app.media.extractor;

import audio.AudioHeader;

import extraction.SeekMap;
import extraction.SeekPoint;
import extraction.SeekPointPair;

import numeric.MathUtils;

public final class ChunkSeekMap
        implements SeekMap {

    public final AudioHeader format;
    public final int samplesPerFrame;
    public final long firstFrameBytePosition;
    public final long sampleCount;
    public final long durationUs;

    public ChunkSeekMap(AudioHeader format, int samplesPerFrame, long startPosition, long endPosition) {
        this.format = format;
        this.samplesPerFrame = samplesPerFrame;
        this.firstFrameBytePosition = startPosition;
        // Integer division, so a partial block at the end is not counted; despite the name, this
        // counts blocks.
        sampleCount = (endPosition - startPosition) / format.blockSize;
        durationUs = framesToUs(sampleCount);
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final SeekPointPair getSeekPoints(long timeUs) {
        AudioHeader _format = format;
        // Example: sampleRate 44100, samplesPerFrame 1, timeUs 500000 gives 44100 * 500000 /
        // 1000000 = 22050. With blockSize 4 and start 44, the position is 44 + 22050 * 4 = 88244.
        long frameIndex = (_format.sampleRate * timeUs) / (samplesPerFrame * 1000000L);
        // Times past the end map to the last block, and negative times map to the first.
        frameIndex = MathUtils.clamp(frameIndex, 0L, sampleCount - 1);
        long seekPosition = firstFrameBytePosition + frameIndex * _format.blockSize;
        long seekTimeUs = framesToUs(frameIndex);
        SeekPoint seekPoints =
                new SeekPoint(seekTimeUs, seekPosition);
        // A single point is enough when the block starts at or after the target, or when no next
        // block exists.
        if (seekTimeUs >= timeUs || frameIndex == sampleCount - 1) {
            return new SeekPointPair(seekPoints, seekPoints);
        } else {
            long secondFrameIndex = frameIndex + 1;
            long secondSeekPosition =
                    firstFrameBytePosition + secondFrameIndex * _format.blockSize;
            long secondSeekTimeUs = framesToUs(secondFrameIndex);
            SeekPoint secondSeekPoints =
                    new SeekPoint(secondSeekTimeUs, secondSeekPosition);
            return new SeekPointPair(seekPoints, secondSeekPoints);
        }
    }

    @Override
    public final long getDurationUs() {
        return durationUs;
    }

    /**
     * Converts a block count to microseconds as frames * samplesPerFrame * 1000000 / sampleRate,
     * through MathUtils.scale.
     */
    public final long framesToUs(long framePosition) {
        return MathUtils.scale(
                framePosition * samplesPerFrame, 1000000L, format.sampleRate);
    }
}
