package com.zz.microanswer.utils.eventbus;

/**
 * EventBus message: eventSource names the sender (an EventSource string), what the kind (an
 * EventSource int), obj the payload.
 */
public class Event {

    public String eventSource;
    public int what;
    public Object obj;

    public Event(String eventSource, int what, Object obj) {
        this.eventSource = eventSource;
        this.what = what;
        this.obj = obj;
    }
}
