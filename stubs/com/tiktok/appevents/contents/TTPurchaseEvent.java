// Stand-in for the TikTok Business SDK's purchase event (the SDK is not served).
package com.tiktok.appevents.contents;

import com.tiktok.appevents.base.TTBaseEvent;

import java.util.Map;

public class TTPurchaseEvent extends TTBaseEvent {
    private TTPurchaseEvent(String eventId, Map<String, Object> properties) {
        super("Purchase", eventId, properties);
    }

    public static Builder newBuilder(String eventId) {
        return new Builder(eventId);
    }

    public static class Builder extends TTBaseEvent.Builder {
        private Builder(String eventId) {
            super("Purchase", eventId);
        }

        public Builder setCurrency(TTContentsEventConstants.Currency currency) {
            properties.put("currency", currency);
            return this;
        }

        public Builder setValue(double value) {
            properties.put("value", value);
            return this;
        }

        @Override
        public TTPurchaseEvent build() {
            return new TTPurchaseEvent(eventId, properties);
        }
    }
}
