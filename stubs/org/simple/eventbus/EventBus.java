// Replacement of the unserved library AndroidEventBus: delivers posted events to @Subscriber methods by tag and parameter type.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus {
    private static final EventBus DEFAULT = new EventBus();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Subscription> subscriptions = new CopyOnWriteArrayList<>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        for (Subscription s : subscriptions) {
            if (s.subscriber == subscriber) return;
        }
        for (Class<?> c = subscriber.getClass(); c != null && !c.getName().startsWith("android.") && !c.getName().startsWith("java."); c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                Subscriber s = m.getAnnotation(Subscriber.class);
                if (s != null && m.getParameterTypes().length == 1) {
                    m.setAccessible(true);
                    subscriptions.add(new Subscription(subscriber, m, s));
                }
            }
        }
    }

    public void unregister(Object subscriber) {
        for (Subscription s : subscriptions) {
            if (s.subscriber == subscriber) subscriptions.remove(s);
        }
    }

    /**
     * Only the tagged form is here; AndroidEventBus also has post(event), which sends under its
     * default tag.
     */
    public void post(Object event, String tag) {
        for (final Subscription s : subscriptions) {
            if (!s.annotation.tag().equals(tag) || !s.method.getParameterTypes()[0].isInstance(event)) continue;
            Runnable call = () -> {
                if (subscriptions.contains(s)) s.invoke(event);
            };
            switch (s.annotation.mode()) {
                case POST:
                    call.run();
                    break;
                case ASYNC:
                    new Thread(call).start();
                    break;
                default:
                    if (Looper.myLooper() == Looper.getMainLooper()) call.run();
                    else main.post(call);
            }
        }
    }

    private static final class Subscription {
        final Object subscriber;
        final Method method;
        final Subscriber annotation;

        Subscription(Object subscriber, Method method, Subscriber annotation) {
            this.subscriber = subscriber;
            this.method = method;
            this.annotation = annotation;
        }

        void invoke(Object event) {
            try {
                method.invoke(subscriber, event);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            }
        }
    }
}
