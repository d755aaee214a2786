/*
 * Routes every register, unregister and post to EventBus.getDefault(), so code anywhere in the app
 * reaches the same bus through getInstance().
 */
package com.ixlevia.baseapp.manager;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's one EventBus. Registering twice is ignored, as is unregistering what was not
 * registered.
 */
public class EventBusManager {

    private static final EventBusManager mInstance = new EventBusManager();

    private EventBusManager() {
    }

    public static EventBusManager getInstance() {
        return mInstance;
    }

    public void register(Object subscriber) {
        // EventBus throws when the same subscriber is registered twice, so this check makes
        // repeated calls harmless.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
