/* Stand-in for the preview renderer: hands the preview's events to one listener. */
package com.preview.engine.event.dispatch;

public class EventDispatcher {
    private EventListener listener;

    public void setListener(EventListener listener) {
        this.listener = listener;
    }

    public EventListener getListener() {
        return listener;
    }
}
