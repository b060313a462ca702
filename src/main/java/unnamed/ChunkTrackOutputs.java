/*
 * Connects an extractor's track requests to sample queues by track type, using two index-aligned
 * arrays where trackTypes[i] describes sampleQueues[i]. track returns the first queue whose type
 * matches, or logs an error and returns a discarding output. The other two methods report every
 * queue's write index and set one sample offset on every queue.
 */
package unnamed;

import com.google.android.exoplayer2.source.chunk.ChunkExtractor;
import com.google.android.exoplayer2.source.SampleQueue;

import com.google.android.exoplayer2.extractor.TrackOutput;

/**
 * 轨道输出提供器，用于将轨道输出关联到样本队列
 */
public final class ChunkTrackOutputs implements ChunkExtractor.TrackOutputProvider {

    private static final String TAG = "BaseMediaChunkOutput";

    /**
     * Parallel to sampleQueues and expected to have the same length; both arrays are stored by
     * reference, not copied.
     */
    private final int[] trackTypes;
    private final SampleQueue[] sampleQueues;

    /**
     * 构造轨道输出提供器
     *
     * @param trackTypes   轨道类型数组
     * @param sampleQueues 样本队列数组
     */
    public ChunkTrackOutputs(int[] trackTypes, SampleQueue[] sampleQueues) {
        this.trackTypes = trackTypes;
        this.sampleQueues = sampleQueues;
    }

    /**
     * 创建指定轨道类型的输出对象
     *
     * @param id   轨道ID
     * @param type 轨道类型
     * @return 轨道输出对象
     */
    @Override
    public TrackOutput track(int id, int type) {
        // The id argument plays no part in the lookup, and the first matching type wins, so a
        // duplicated type never reaches its later queue.
        for (int i = 0; i < trackTypes.length; i++) {
            if (type == trackTypes[i]) {
                return sampleQueues[i];
            }
        }

        Logger4.logError(TAG, "Unmatched track of type: " + type);
        // A type with no queue still gets an output, so the extractor can continue while that
        // track's samples are dropped.
        return new DiscardingTrackOutput();
    }

    /**
     * 获取所有轨道的写入索引
     *
     * @return 写入索引数组
     */
    public int[] getWriteIndices() {
        // Entry i of the result is the write index of queue i, in the same order as trackTypes.
        int[] writeIndices = new int[sampleQueues.length];
        for (int i = 0; i < sampleQueues.length; i++) {
            writeIndices[i] = sampleQueues[i].getWriteIndex();
        }
        return writeIndices;
    }

    /**
     * 设置所有样本队列的样本偏移时间
     *
     * @param sampleOffsetUs 样本偏移微秒数
     */
    public void setSampleOffsetUs(long sampleOffsetUs) {
        for (int i = 0; i < sampleQueues.length; i++) {
            sampleQueues[i].setSampleOffsetUs(sampleOffsetUs);
        }
    }
}
