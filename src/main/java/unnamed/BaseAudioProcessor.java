/*
 * Implements the ExoPlayer AudioProcessor lifecycle for subclasses to extend. configure stores the
 * input format and asks onConfigure for the output format, and that output format alone decides
 * isActive. A subclass fills output through allocateOutputBuffer, and getOutput hands each such
 * buffer out once before falling back to EMPTY_BUFFER. flush drops pending output and the
 * end-of-stream flag and copies the configured formats into the flushed fields; reset also
 * releases the reusable buffer and clears every format. The onFlush, onQueueEndOfStream and
 * onReset hooks run after the base state has changed.
 */
package unnamed;

import androidx.annotation.CallSuper;

import com.google.android.exoplayer2.audio.AudioProcessor;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class BaseAudioProcessor implements AudioProcessor {

    private ByteBuffer buffer;
    /**
     * buffer is the reusable allocation and outputBuffer is the pending output that getOutput
     * hands out; both start as EMPTY_BUFFER.
     */
    private ByteBuffer outputBuffer = buffer = AudioProcessor.EMPTY_BUFFER;

    private AudioProcessor.AudioFormat inputFormat;
    private AudioProcessor.AudioFormat outputFormat;
    /**
     * These keep the formats captured at the last flush, so a configure call alone does not change
     * them.
     */
    public AudioProcessor.AudioFormat flushedInputFormat;
    public AudioProcessor.AudioFormat flushedOutputFormat;

    private boolean inputEnded;

    public BaseAudioProcessor() {
        AudioProcessor.AudioFormat notSetFormat = AudioFormat.NOT_SET;
        inputFormat = notSetFormat;
        outputFormat = notSetFormat;

        flushedInputFormat = notSetFormat;
        flushedOutputFormat = notSetFormat;
    }

    /**
     * Returns a cleared direct buffer in native byte order with at least {@code size} bytes of
     * capacity and makes it the pending output buffer. The buffer is reused when it is large enough.
     */
    public final ByteBuffer allocateOutputBuffer(int size) {
        // With capacity 4096, a size of 8192 allocates a new 8192-byte buffer, while a size of
        // 1024 reuses it after clear, leaving its limit at 4096 rather than 1024.
        if (buffer.capacity() < size) {
            buffer = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
        } else {
            buffer.clear();
        }
        return this.outputBuffer = buffer;
    }

    public AudioProcessor.AudioFormat onConfigure(AudioFormat inputAudioFormat)
            throws UnhandledAudioFormatException {
        // Returning NOT_SET by default leaves the processor inactive unless a subclass overrides
        // this.
        return AudioFormat.NOT_SET;
    }

    @CallSuper
    @Override
    public boolean isEnded() {
        // The processor ends only once queueEndOfStream has run and getOutput has taken the last
        // pending buffer, which this identity comparison detects.
        return inputEnded && (outputBuffer == AudioProcessor.EMPTY_BUFFER);
    }

    @Override
    public final AudioProcessor.AudioFormat configure(AudioFormat inputAudioFormat)
            throws UnhandledAudioFormatException {
        inputFormat = inputAudioFormat;
        outputFormat = onConfigure(inputAudioFormat);
        // Inactive processors report NOT_SET even though the onConfigure result is still stored.
        return isActive() ? outputFormat : AudioFormat.NOT_SET;
    }

    @CallSuper
    @Override
    public ByteBuffer getOutput() {
        ByteBuffer outputBuffer = this.outputBuffer;
        // Each pending buffer is returned once; later calls get EMPTY_BUFFER until
        // allocateOutputBuffer runs again.
        this.outputBuffer = AudioProcessor.EMPTY_BUFFER;
        return outputBuffer;
    }

    @Override
    public final void flush() {
        outputBuffer = AudioProcessor.EMPTY_BUFFER;
        inputEnded = false;

        flushedInputFormat = inputFormat;
        flushedOutputFormat = outputFormat;
        onFlush();
    }

    /** Resets the processor to its unconfigured state, releasing any resources. */
    @Override
    public final void reset() {
        // flush runs first so that onFlush fires and pending output is dropped before the formats
        // are cleared; onReset runs last.
        flush();

        buffer = AudioProcessor.EMPTY_BUFFER;
        AudioProcessor.AudioFormat notSetFormat = AudioFormat.NOT_SET;

        inputFormat = notSetFormat;
        outputFormat = notSetFormat;

        flushedInputFormat = notSetFormat;
        flushedOutputFormat = notSetFormat;
        onReset();

    }

    @Override
    public boolean isActive() {
        return outputFormat != AudioFormat.NOT_SET;
    }

    public void onFlush() {
    }

    public void onQueueEndOfStream() {
    }

    public void onReset() {
    }

    public final boolean hasPendingOutput() {
        // This is false after getOutput, because the pending buffer is then EMPTY_BUFFER.
        return outputBuffer.hasRemaining();
    }

    @Override
    public final void queueEndOfStream() {
        inputEnded = true;
        onQueueEndOfStream();
    }
}
