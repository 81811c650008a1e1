package com.google.android.gms.appindexing;

import android.net.Uri;

/**
 * Stand-in for Play services App Indexing's Action, which no registry here serves. The indexing
 * service is not rebuilt, so an Action carries nothing.
 */
public final class Action {

    public static final String TYPE_VIEW = "ViewAction";

    private Action() {
    }

    /**
     * Ignores all arguments, unlike Play services.
     */
    public static Action newAction(String type, String name, Uri webUrl, Uri appUri) {
        return new Action();
    }
}
