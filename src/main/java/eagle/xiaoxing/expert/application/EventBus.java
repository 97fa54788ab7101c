/*
 * Process-wide publish/subscribe hub built on java.util.Observable and reached through the
 * InstanceHolder singleton. register wraps each owner and its EventHandler in a Subscriber, keeps
 * it in a list and adds it as an observer. post then delivers the message to each observer's
 * update on the posting thread.
 */
package eagle.xiaoxing.expert.application;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class EventBus extends Observable {
    private List<Subscriber> subscribers = new ArrayList<>();

    private EventBus() {
    }

    private static final class InstanceHolder {
        private final static EventBus INSTANCE = new EventBus();
    }

    public static EventBus getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void post(EventMessage event) {
        // notifyObservers does nothing unless the changed flag is set, and it clears that flag, so
        // each post needs setChanged first.
        setChanged();
        notifyObservers(event);
    }

    public synchronized void register(Object mine, EventHandler handler) {
        if (mine == null) {
            return;
        }
        // Owners are matched by identity. A second register for the same object keeps the first
        // handler and ignores the new one, and a null owner is never stored.
        Subscriber subscriber = findSubscriber(mine);
        if (subscriber != null) {
            return;
        }
        subscriber = new Subscriber(mine, handler);
        subscribers.add(subscriber);
        addObserver(subscriber);
    }

    /**
     * Drops the owner's handler, so a destroyed owner is neither kept nor called.
     */
    public synchronized void unregister(Object mine) {
        Subscriber subscriber = findSubscriber(mine);
        if (subscriber != null) {
            subscribers.remove(subscriber);
            deleteObserver(subscriber);
        }
    }

    private Subscriber findSubscriber(Object mine) {
        if (mine == null) {
            return null;
        }
        Subscriber find = null;
        if (subscribers != null) {
            for (Subscriber subscriber : subscribers) {
                if (subscriber.target == mine) {
                    find = subscriber;
                    break;
                }
            }
        }
        return find;
    }

    public interface EventHandler {
        void onEvent(EventMessage event);
    }

    private static class Subscriber implements Observer {
        /**
         * This strong reference keeps the owner reachable until unregister removes the Subscriber.
         */
        public Object target;
        private final EventHandler handler;

        public Subscriber(Object target, EventHandler handler) {
            this.target = target;
            this.handler = handler;
        }

        @Override
        public void update(Observable o, Object arg) {
            if (handler != null) {
                // Anything that is not an EventMessage, including the null from post(null),
                // reaches no handler. A null handler is skipped as well.
                if (arg instanceof EventMessage) {
                    handler.onEvent((EventMessage) arg);
                }
            }
        }
    }
}
