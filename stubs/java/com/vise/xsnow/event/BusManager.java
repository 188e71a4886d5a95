// Stand-in for XSnow 2.x com.vise.xsnow.event.BusManager: holds the one event bus of the app. The
// bus finds the @Subscribe methods of a registered object by reflection (its own class's declared
// methods) and calls each with every posted event that is an instance of its parameter type, on
// the main thread: at once when posted from the main thread, else through the main looper.
package com.vise.xsnow.event;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BusManager {

    private static final IBus BUS = new MainThreadBus();

    public static IBus getBus() {
        return BUS;
    }

    private static class MainThreadBus implements IBus {

        private final Map<Object, List<Method>> subscribers = new LinkedHashMap<>();
        private Handler mainHandler;

        @Override
        public synchronized void register(Object object) {
            List<Method> methods = new ArrayList<>();
            for (Method method : object.getClass().getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class) && method.getParameterTypes().length == 1) {
                    methods.add(method);
                }
            }
            subscribers.put(object, methods);
        }

        @Override
        public synchronized void unregister(Object object) {
            subscribers.remove(object);
        }

        @Override
        public void post(final IEvent event) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                deliver(event);
            } else {
                synchronized (this) {
                    if (mainHandler == null) {
                        mainHandler = new Handler(Looper.getMainLooper());
                    }
                }
                mainHandler.post(() -> deliver(event));
            }
        }

        private void deliver(IEvent event) {
            List<Map.Entry<Object, List<Method>>> targets;
            synchronized (this) {
                targets = new ArrayList<>(subscribers.entrySet());
            }
            for (Map.Entry<Object, List<Method>> target : targets) {
                for (Method method : target.getValue()) {
                    if (!method.getParameterTypes()[0].isInstance(event)) {
                        continue;
                    }
                    synchronized (this) {
                        if (!subscribers.containsKey(target.getKey())) {
                            break;
                        }
                    }
                    try {
                        method.invoke(target.getKey(), event);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    } catch (InvocationTargetException e) {
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        }
                        if (cause instanceof Error) {
                            throw (Error) cause;
                        }
                        throw new IllegalStateException(cause);
                    }
                }
            }
        }
    }
}
