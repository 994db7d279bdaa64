package org.lorrivan.httpwww.princeashokrajegaekwadschool;

public class Events {
    private String eventId, eventName, eventDesc, eventDate, eventTime;

    public Events(String eventId, String eventName, String eventDesc, String eventDate, String eventTime) {
        this.eventId = eventId;
        this.eventName = eventName;
        this.eventDesc = eventDesc;
        this.eventDate = eventDate;
        this.eventTime = eventTime;
    }

    public String getEventId() {
        return eventId;
    }

    public String getEventName() {
        return eventName;
    }

    public String getEventDesc() {
        return eventDesc;
    }

    public String getEventDate() {
        return eventDate;
    }

    public String getEventTime() {
        return eventTime;
    }
}
