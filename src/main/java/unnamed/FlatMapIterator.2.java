/*
 * Flattens a stream of long keys into one stream of longs. Each key from the source is turned by
 * the factory into a ClosableSequence, and the values of that sequence are returned in order.
 * hasNext() does all the advancing: it closes the previous sequence before asking for the next
 * one, skips null results and sequences with no values, and closes the last open sequence once the
 * source runs out. nextLong() only delegates, so callers must call hasNext() first.
 */
package unnamed;

import unnamed.Iterators.LongIterator;

import java.util.NoSuchElementException;

public class FlatMapIterator extends LongIterator{
    private final LongIterator sourceIterator;
    private final ElementFactory<? extends ClosableSequence> factory;
    /**
     * Iterator over currentSource's values; it stays null until hasNext() finds a sequence with at
     * least one value.
     */
    private LongIterator currentIterator;
    private ClosableSequence currentSource;

    public FlatMapIterator(LongIterator sourceIterator,ElementFactory<? extends ClosableSequence> factory){
        this.sourceIterator=sourceIterator;
        this.factory=factory;
    }

    @Override
    public long nextLong(){
        // Throws only if hasNext() never found a value; after that, calls go straight to the
        // current inner iterator.
        if(currentIterator==null) throw new NoSuchElementException();
        return currentIterator.nextLong();
    }

    @Override
    public boolean hasNext(){
        if(currentIterator!=null&&currentIterator.hasNext()){
            return true;
        }
        while(sourceIterator.hasNext()){
            if(currentSource!=null){
                
                currentSource.close();
                currentSource=null;
            }
            
            long group=sourceIterator.nextLong();
            ClosableSequence result=factory.create(group);
            if(result==null) continue;
            currentSource=result;
            // The emptiness check uses one iterator, and a fresh one from iterator() is kept for
            // reading. An empty sequence stays in currentSource and is closed on the next loop
            // pass or after the loop.
            if(currentSource.iterator().hasNext()){
                currentIterator=currentSource.iterator();
                return true;
            }
        }
        
        if(currentSource!=null){
            currentSource.close();
            currentSource=null;
        }
        return false;
    }

}
