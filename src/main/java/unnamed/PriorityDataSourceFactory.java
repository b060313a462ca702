package unnamed;

import com.google.android.exoplayer2.util.PriorityTaskManager;

/**
 * {@link AdRequest3.Factory} that creates {@link PriorityDataSource}s wrapping the data sources
 * of an upstream factory.
 */
public final class PriorityDataSourceFactory implements AdRequest3.Factory {

  // ==================== STATE ====================
  private final AdRequest3.Factory upstreamFactory;
  private final PriorityTaskManager priorityTaskManager;
  private final int priority;

  // ==================== CONSTRUCTORS ====================

  /**
   * Creates an instance.
   *
   * @param upstreamFactory The wrapped {@link AdRequest3.Factory}.
   * @param priorityTaskManager The {@link PriorityTaskManager}.
   * @param priority The priority of the data source.
   */
  public PriorityDataSourceFactory(
          AdRequest3.Factory upstreamFactory,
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
