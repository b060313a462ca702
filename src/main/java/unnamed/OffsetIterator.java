/*
 * Yields the elements of a delegate iterator after skipping its first offset elements. The skip
 * happens lazily in hasNext rather than in the constructor.
 */
package unnamed;

import java.util.Iterator;

public class OffsetIterator<T> extends BaseIterator<T> {

	private final Iterator<? extends T> delegate;
	private final long offset;
	private long index;
	
	
	public OffsetIterator(Iterator<? extends T> delegate, long offset) {
		this.delegate = delegate;
		this.offset = offset;
		index = 0;
	}

	@Override
	public boolean hasNext() {
		
		// index stops at offset, so later calls skip nothing. Example: offset 2 over [a, b, c]
		// yields only c. A delegate shorter than offset just ends with false.
		while (index < offset && delegate.hasNext()) {
			
			delegate.next();
			
			index ++;
			
		}
		
		return delegate.hasNext();
		
	}

	@Override
	public T nextIteration() {

		
		return delegate.next();
	}

}
