package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Stand-in for Play services App Indexing, which no registry here serves. The indexing service is
 * not rebuilt: starting and ending a view reports nothing anywhere.
 */
public final class AppIndex {

    public static final Object API = new Object();

    private AppIndex() {
    }

    public static final class AppIndexApi {

        private AppIndexApi() {
        }

        /**
         * Returns nothing, unlike Play services' PendingResult.
         */
        public static void start(GoogleApiClient client, Action action) {
        }

        public static void end(GoogleApiClient client, Action action) {
        }
    }
}
