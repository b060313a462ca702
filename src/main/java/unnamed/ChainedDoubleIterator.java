/*
 * Yields every double from the first iterator, then every double from the second, switching over
 * once the first reports no more values.
 */
package unnamed;

import unnamed.DoubleSeries.DoubleIterator;

public class ChainedDoubleIterator extends DoubleIterator {
   // true while values are still taken from the first iterator
   private boolean inFirst;
   private final DoubleIterator second;
   private final DoubleIterator first;

   public ChainedDoubleIterator(DoubleIterator first, DoubleIterator second) {
      this.first = first;
      this.second = second;
      this.inFirst = true;
   }

   @Override
   public double nextDouble() {
      // The switch to second happens only inside hasNext, so callers must call hasNext before
      // nextDouble once first is exhausted.
      return (this.inFirst ? this.first : this.second).nextDouble();
   }

   @Override
   public boolean hasNext() {
      if (this.inFirst) {
         if (this.first.hasNext()) {
            return true;
         }
         // Never set back to true, so first is not consulted again.
         this.inFirst = false;
      }
      return this.second.hasNext();
   }
}
