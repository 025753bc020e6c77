/*
 * Notifies registered connection observers by calling connChange on each, in attach order. While
 * notifyObservers runs, mIterator is non-null, so a detach made from inside a callback removes
 * through the iterator. That avoids a ConcurrentModificationException, but it removes the observer
 * currently being notified, whatever argument is passed.
 */
package com.chinamobile.icloud.im.sync.util;

import java.util.ArrayList;
import java.util.Iterator;

public class ConnObservable {
    private Iterator<ConnObserver> mIterator;
    private final ArrayList<ConnObserver> mObservers = new ArrayList<ConnObserver>();


    public void attach(ConnObserver observer) {
        mObservers.add(observer);
    }

    public void detach(ConnObserver observer) {
        if (mIterator != null) {
            mIterator.remove();
        } else {
            mObservers.remove(observer);
        }
    }

    public void notifyObservers() {
        mIterator = mObservers.iterator();
        try {
            while (mIterator.hasNext()) {
                mIterator.next().connChange();
            }
        } finally {
            // Clearing the iterator in finally keeps later detach calls on the list path even if a
            // callback throws.
            mIterator = null;
        }
    }
}
