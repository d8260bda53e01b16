// Replacement of the unserved library AndroidEventBus: the thread a subscriber is called on.
package org.simple.eventbus;

public enum ThreadMode {
    /** On the main thread. */
    MAIN,
    /** On the posting thread. */
    POST,
    /** On a new background thread. */
    ASYNC
}
