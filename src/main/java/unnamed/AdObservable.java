/*
 * Extends java.util.Observable so that each notification is delivered unconditionally and the
 * registered observers can be read back as a list. Registration changes update both the
 * superclass's own registry and a parallel list under the same monitor, so the two stay in step
 * while all changes go through these overrides. Notifications are dispatched by the superclass,
 * not from the list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class AdObservable extends Observable {

    /**
     * Mirror of the superclass registry in first-added order; addObserver keeps duplicates out of
     * it.
     */
    private final List<Observer> observers = new ArrayList<>();

    @Override
    public synchronized void addObserver(Observer observer) {
        long startTime = System.currentTimeMillis();
        super.addObserver(observer);
        if (observer == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139109L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Observable already ignores a repeat registration, so the list skips duplicates too to
        // stay aligned with it.
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139109L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public synchronized void deleteObserver(Observer observer) {
        super.deleteObserver(observer);
        observers.remove(observer);
    }

    @Override
    public synchronized void deleteObservers() {
        long startTime = System.currentTimeMillis();
        super.deleteObservers();
        observers.clear();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139109L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the internal list itself, not a copy, and reads it without taking the monitor.
     */
    public List<Observer> getObservers() {
        long startTime = System.currentTimeMillis();
        List<Observer> observers = this.observers;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139109L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return observers;
    }

    @Override
    public void notifyObservers(Object data) {
        long startTime = System.currentTimeMillis();
        // Observable only notifies when its changed flag is set and clears the flag afterwards, so
        // setting it here makes every call reach all observers, including the no-argument
        // notifyObservers, which delegates to this overload.
        setChanged();
        super.notifyObservers(data);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139109L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
