package com.torvolio.main;

import com.torvolio.profile.ProfileTestSupport;

import stubserver.StubServer;

/** Set-up shared by the main screen tests. */
final class MainTestSupport {

    private MainTestSupport() {
    }

    /**
     * Registers an account with the named profiles (the first is its main one) and keeps the login
     * answer as the app's login does. Returns the mobile.
     */
    static String login(StubServer server, String... profileNames) throws Exception {
        return ProfileTestSupport.login(server, profileNames);
    }
}
