// Stand-in for the TikTok Business SDK's event (the SDK is not served).
package com.tiktok.appevents.base;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An event name with its id and properties.
 */
public class TTBaseEvent {
    public final String eventName;
    public final String eventId;
    public final Map<String, Object> properties;

    protected TTBaseEvent(String eventName, String eventId, Map<String, Object> properties) {
        this.eventName = eventName;
        this.eventId = eventId;
        this.properties = properties;
    }

    public static Builder newBuilder(String eventName) {
        return new Builder(eventName, null);
    }

    public static Builder newBuilder(String eventName, String eventId) {
        return new Builder(eventName, eventId);
    }

    public static class Builder {
        protected final String eventName;
        protected final String eventId;
        protected final Map<String, Object> properties = new LinkedHashMap<>();

        protected Builder(String eventName, String eventId) {
            this.eventName = eventName;
            this.eventId = eventId;
        }

        public Builder addProperty(String key, Object value) {
            properties.put(key, value);
            return this;
        }

        public TTBaseEvent build() {
            return new TTBaseEvent(eventName, eventId, properties);
        }
    }
}
