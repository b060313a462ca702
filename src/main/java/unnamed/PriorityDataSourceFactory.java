package unnamed;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.PriorityDataSource;

import com.google.android.exoplayer2.util.PriorityTaskManager;

/**
 * {@link DataSource.Factory} that creates {@link PriorityDataSource}s wrapping the data sources
 * of an upstream factory.
 */
public final class PriorityDataSourceFactory implements DataSource.Factory {

  // ==================== STATE ====================
  private final DataSource.Factory upstreamFactory;
  private final PriorityTaskManager priorityTaskManager;
  private final int priority;

  // ==================== CONSTRUCTORS ====================

  /**
   * Creates an instance.
   *
   * @param upstreamFactory The wrapped {@link DataSource.Factory}.
   * @param priorityTaskManager The {@link PriorityTaskManager}.
   * @param priority The priority of the data source.
   */
  public PriorityDataSourceFactory(
          DataSource.Factory upstreamFactory,
          PriorityTaskManager priorityTaskManager,
          int priority) {
    this.upstreamFactory = upstreamFactory;
    this.priorityTaskManager = priorityTaskManager;
    this.priority = priority;
  }

  // ==================== FACTORY METHODS ====================

  @Override
  public PriorityDataSource createDataSource() {
    return new PriorityDataSource(
        upstreamFactory.createDataSource(), priorityTaskManager, priority);
  }
}
