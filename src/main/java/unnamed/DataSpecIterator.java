/*
 * Declares a cursor over a sequence of ExoPlayer DataSpec entries, each with a start and end time,
 * plus one shared empty instance.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.DataSpec;

import java.util.NoSuchElementException;

public interface DataSpecIterator {

  /**
   * Shared empty cursor: it reports ended, next() returns false, reset() does nothing, and every
   * getter throws NoSuchElementException because there is no current element.
   */
  DataSpecIterator EMPTY =
      new DataSpecIterator() {
        @Override
        public DataSpec getDataSpec() {
          throw new NoSuchElementException();
        }

        @Override
        public long getStartTime() {
          throw new NoSuchElementException();
        }

        @Override
        public long getEndTime() {
          throw new NoSuchElementException();
        }

        @Override
        public boolean isEnded() {
          return true;
        }

        @Override
        public boolean next() {
          return false;
        }

        @Override
        public void reset() {}
      };

  boolean isEnded();

  DataSpec getDataSpec();

  long getStartTime();

  long getEndTime();

  boolean next();

  void reset();
}
