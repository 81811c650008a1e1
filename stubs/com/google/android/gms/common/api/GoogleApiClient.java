package com.google.android.gms.common.api;

import android.content.Context;

/**
 * Stand-in for Play services' GoogleApiClient, which no registry here serves. No Play services
 * connection is made: connect and disconnect do nothing.
 */
public final class GoogleApiClient {

    private GoogleApiClient() {
    }

    /**
     * Never connects, unlike Play services.
     */
    public void connect() {
    }

    public void disconnect() {
    }

    public static final class Builder {

        public Builder(Context context) {
        }

        public Builder addApi(Object api) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient();
        }
    }
}
