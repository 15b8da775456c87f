/*
 * Streams PCM-style audio into a track output in buffered chunks. The constructor checks that the
 * block size matches channels and bit depth, then fixes a buffer of about a tenth of a second and
 * the output format. startChunk publishes a ChunkSeekMap and that format for a byte range. Each
 * feed call copies input into the pending buffer and commits only whole blocks as one sample. seek
 * resets the timing state, so sample times restart from the new position.
 */
package app.media.extractor;

import audio.AudioHeader;

import extraction.MediaInput;
import extraction.StreamOutput;
import extraction.TrackSink;

import java.io.IOException;

import media.Format;
import media.FormatBuilder;
import media.MalformedMediaException;

import numeric.MathUtils;

public final class ChunkWriter
        implements SampleSink {

    public final StreamOutput seekMap;
    public final TrackSink trackOutput;
    public final AudioHeader format;
    public final int bufferSize;
    public final Format outputFormat;

    public long positionUs;
    public int bytesWritten;
    public long samplesWritten;

    public ChunkWriter(StreamOutput seekMap,
                       TrackSink trackOutput,
                       AudioHeader format,
                       String sampleMimeType,
                       int pcmEncoding) throws MalformedMediaException {
        this.seekMap = seekMap;
        this.trackOutput = trackOutput;
        this.format = format;

        // Bytes per block across all channels. For example, 2 channels of 16 bits give 4.
        int bytesPerSample = (format.channelCount * format.bitsPerSample) / Byte.SIZE;
        // Any other block layout is rejected before any state or format is built.
        if (format.blockSize != bytesPerSample) {
            throw MalformedMediaException.create(
                    "Expected block size: " + bytesPerSample + "; got: " + format.blockSize, null);
        }

        int samplesPerSecond = format.sampleRate;
        int bitsPerSecond = bytesPerSample * samplesPerSecond * Byte.SIZE;
        // A tenth of a second of audio, but never less than one block. For example, 4 bytes at
        // 44100 Hz gives 17640. This is also the largest sample that feed commits.
        bufferSize = Math.max(bytesPerSample, (bytesPerSample * samplesPerSecond) / 10);

        FormatBuilder builder = new FormatBuilder();
        builder.sampleMimeType = sampleMimeType;

        // Average and peak are equal since uncompressed audio has a constant rate, here 4 * 44100
        // * 8 = 1411200 bit/s.
        builder.averageBitrate = bitsPerSecond;
        builder.peakBitrate = bitsPerSecond;
        builder.maxInputSize = bufferSize;
        builder.channelCount = format.channelCount;
        builder.sampleRate = format.sampleRate;
        builder.pcmEncoding = pcmEncoding;

        outputFormat = new Format(builder);
    }

    @Override
    public final void seek(long timeUs) {
        positionUs = timeUs;
        bytesWritten = 0;
        samplesWritten = 0;
    }

    @Override
    public final void startChunk(int startOffset, long endPosition) {
        // Each block counts as one frame, so the seek map's frame index is a block index.
        ChunkSeekMap seekMapForChunk = new ChunkSeekMap(format, 1, startOffset, endPosition);

        seekMap.setSeekMap(seekMapForChunk);
        trackOutput.setFormat(outputFormat);
    }

    @Override
    public final boolean feed(MediaInput input, long remainingBytes)
            throws IOException {
        // Stops when the input for this call is used up or the pending buffer is full; bytes left
        // over are carried to the next call.
        while (remainingBytes > 0 && bytesWritten < bufferSize) {
            int bytesToWrite = (int) Math.min(bufferSize - bytesWritten, remainingBytes);
            int bytesWrittenInIteration = trackOutput.writeData(input, bytesToWrite, true);
            // -1 marks the end of the input
            if (bytesWrittenInIteration == -1) {
                remainingBytes = 0;
            } else {
                bytesWritten += bytesWrittenInIteration;
                remainingBytes -= bytesWrittenInIteration;
            }
        }

        AudioHeader _format = format;
        int bytesPerFrame = _format.blockSize;
        // Only whole blocks are committed. With 17642 pending bytes and blockSize 4, 4410 blocks
        // or 17640 bytes are committed and 2 are kept.
        int framesWritten = bytesWritten / bytesPerFrame;
        if (framesWritten > 0) {
            long timeUs =
                    positionUs + MathUtils.scale(samplesWritten, 1000000L, _format.sampleRate);
            int size = framesWritten * bytesPerFrame;
            int remaining = bytesWritten - size;
            trackOutput.commitSample(
                    timeUs,
                    1,
                    size,
                    remaining,
                    null);
            // Despite its name, samplesWritten counts blocks, which matches the unit used for the
            // timestamp above.
            samplesWritten += framesWritten;
            bytesWritten = remaining;
        }
        // False means the buffer filled before the input was used up, so the caller must call feed
        // again.
        return remainingBytes <= 0;
    }
}
