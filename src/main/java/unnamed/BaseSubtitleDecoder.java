/*
 * Handles the buffer bookkeeping for a subtitle decoder, while subclasses supply decode,
 * hasPendingSubtitle and createSubtitle. Ten reusable input buffers and two output buffers
 * circulate between the caller and this class. The caller takes one input buffer with
 * dequeueInputBuffer, fills it, and returns it with queueInputBuffer, which stamps a sequence
 * number and puts it in a priority queue ordered by end-of-stream flag, time and sequence.
 * dequeueOutputBuffer decodes queued buffers whose time has been reached by setPositionUs and
 * wraps the first pending subtitle in an output buffer. Releasing an output buffer returns it to
 * the pool, and flush empties the queue and resets the counters.
 */
package unnamed;

import com.google.android.exoplayer2.decoder.DecoderOutputBuffer;
import com.google.android.exoplayer2.text.SubtitleInputBuffer;
import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.text.SubtitleOutputBuffer;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.text.SubtitleDecoder;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.text.SubtitleDecoderException;

import java.util.ArrayDeque;
import java.util.PriorityQueue;

/**
 * Base class for subtitle decoders.
 */

public abstract class BaseSubtitleDecoder implements SubtitleDecoder {

    /**
     * Only two outputs can be out at once; while the caller holds both, dequeueOutputBuffer
     * returns null and queued input waits.
     */
    private static final int OUTPUT_BUFFER_COUNT = 2;
    private static final int INPUT_BUFFER_COUNT = 10;
    private final ArrayDeque<InputBuffer> availableInputBuffers = new ArrayDeque<>();
    private final ArrayDeque<SubtitleOutputBuffer> availableOutputBuffers;
    private final PriorityQueue<InputBuffer> queuedInputBuffers;
    @Nullable
    private InputBuffer pendingInputBuffer;
    private long nextSequenceNumber;
    private long positionUs;

    public BaseSubtitleDecoder() {
        for (int i = 0; i < INPUT_BUFFER_COUNT; i++) {
            availableInputBuffers.add(new InputBuffer());
        }
        availableOutputBuffers = new ArrayDeque<>();
        for (int i = 0; i < OUTPUT_BUFFER_COUNT; i++) {
            // Each output buffer's release calls back into releaseOutputBuffer, so the caller
            // returns buffers to this pool just by releasing them.
            availableOutputBuffers.add(new OutputBuffer(this::releaseOutputBuffer));
        }
        queuedInputBuffers = new PriorityQueue<>();
    }

    @Override
    public abstract String getName();

    @Override
    public void release() {
    }

    @Override
    public void setPositionUs(long positionUs) {
        this.positionUs = positionUs;
    }

    @Override
    @Nullable
    public SubtitleOutputBuffer dequeueOutputBuffer() throws SubtitleDecoderException {
        // Checked before any decoding, so no input is consumed when there is nowhere to put its
        // result.
        if (availableOutputBuffers.isEmpty()) {
            return null;
        }
        // Only buffers at or before the current position are decoded; later ones stay queued for a
        // later call.
        while (!queuedInputBuffers.isEmpty()
                && Util.castNonNull(queuedInputBuffers.peek()).timeUs <= positionUs) {
            InputBuffer inputBuffer = Util.castNonNull(queuedInputBuffers.poll());
            if (inputBuffer.isEndOfStream()) {
                SubtitleOutputBuffer outputBuffer = Util.castNonNull(availableOutputBuffers.pollFirst());
                // 4 is ExoPlayer's end-of-stream buffer flag.
                outputBuffer.addFlag(4);
                releaseInputBuffer(inputBuffer);
                return outputBuffer;
            }
            decode(inputBuffer);
            // At most one output per call: the first input that yields a subtitle returns at once,
            // and the rest stay queued.
            if (hasPendingSubtitle()) {
                Subtitle subtitles = createSubtitle();
                SubtitleOutputBuffer outputBuffer = Util.castNonNull(availableOutputBuffers.pollFirst());
                outputBuffer.setContent(inputBuffer.timeUs, subtitles, Long.MAX_VALUE);
                releaseInputBuffer(inputBuffer);
                return outputBuffer;
            }
            releaseInputBuffer(inputBuffer);
        }
        return null;
    }

    @Override
    @Nullable
    public SubtitleInputBuffer dequeueInputBuffer() throws SubtitleDecoderException {
        // Only one input buffer may be out at a time; a second call before queueInputBuffer fails
        // this check.
        Assertions.checkState(pendingInputBuffer == null);
        if (availableInputBuffers.isEmpty()) {
            return null;
        }
        pendingInputBuffer = availableInputBuffers.pollFirst();
        return pendingInputBuffer;
    }

    @Nullable
    public final SubtitleOutputBuffer getAvailableOutputBuffer() {
        return availableOutputBuffers.pollFirst();
    }

    public abstract boolean hasPendingSubtitle();

    public final long getPositionUs() {
        return positionUs;
    }

    /**
     * Clears the buffer before pooling it; this is also reached through OutputBuffer.release.
     */
    public void releaseOutputBuffer(SubtitleOutputBuffer outputBuffer) {
        outputBuffer.clear();
        availableOutputBuffers.add(outputBuffer);
    }

    @Override
    public void flush() {
        // Output buffers the caller still holds are not reclaimed here; they come back only when
        // released.
        nextSequenceNumber = 0;
        positionUs = 0;
        while (!queuedInputBuffers.isEmpty()) {
            releaseInputBuffer(Util.castNonNull(queuedInputBuffers.poll()));
        }
        if (pendingInputBuffer != null) {
            releaseInputBuffer(pendingInputBuffer);
            pendingInputBuffer = null;
        }
    }

    @Override
    public void queueInputBuffer(SubtitleInputBuffer inputBuffer) throws SubtitleDecoderException {
        // The buffer must be the one handed out by dequeueInputBuffer, or an
        // IllegalArgumentException is thrown.
        Assertions.checkArgument(inputBuffer == pendingInputBuffer);
        InputBuffer subtitleInputBuffer = (InputBuffer) inputBuffer;
        // Decode-only buffers go straight back to the pool without being decoded.
        if (subtitleInputBuffer.isDecodeOnly()) {
            releaseInputBuffer(subtitleInputBuffer);
        } else {
            // The counter breaks ties between buffers with equal times so they keep queue order;
            // flush resets it to zero.
            InputBuffer.setSequenceNumber(subtitleInputBuffer, nextSequenceNumber++);
            queuedInputBuffers.add(subtitleInputBuffer);
        }
        pendingInputBuffer = null;
    }

    /**
     * Decodes the given input buffer.
     */
    public abstract void decode(SubtitleInputBuffer inputBuffer);

    /**
     * Creates a subtitle from the decoded data.
     */
    public abstract Subtitle createSubtitle();

    private void releaseInputBuffer(InputBuffer inputBuffer) {
        inputBuffer.clear();
        availableInputBuffers.add(inputBuffer);
    }

    public static final class InputBuffer extends SubtitleInputBuffer implements Comparable<InputBuffer> {

        private long sequenceNumber;

        private InputBuffer() {
        }

        @Override
        public int compareTo(InputBuffer other) {
            // End-of-stream buffers sort after all others whatever their time, so the end is
            // reported only after earlier subtitles drain; two buffers at 1000 µs with sequence 3
            // and 5 come out as 3 then 5.
            int thisClass = isEndOfStream() == other.isEndOfStream() ? 0 : (isEndOfStream() ? 1 : -1);
            if (thisClass != 0) {
                return thisClass;
            }
            long timeDelta = timeUs - other.timeUs;
            if (timeDelta == 0) {
                timeDelta = sequenceNumber - other.sequenceNumber;
                if (timeDelta == 0) {
                    return 0;
                }
            }
            return timeDelta > 0 ? 1 : -1;
        }

        public static long setSequenceNumber(InputBuffer buffer, long sequenceNumber) {
            buffer.sequenceNumber = sequenceNumber;
            return sequenceNumber;
        }
    }

    public static final class OutputBuffer extends SubtitleOutputBuffer {

        private DecoderOutputBuffer.Owner<OutputBuffer> owner;

        public OutputBuffer(DecoderOutputBuffer.Owner<OutputBuffer> owner) {
            this.owner = owner;
        }


        @Override
        public final void release() {
            owner.releaseOutputBuffer(this);
        }
    }
}
