package com.torvolio.ecgcard.connector.callback;

/**
 * Events of the service that syncs a six-channel card's history.
 */
public abstract class SyncHistoryCallback {

    public void onServiceDestroy() {
    }
}
