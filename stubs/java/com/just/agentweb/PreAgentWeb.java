/*
 * Stand-in for AgentWeb's PreAgentWeb (com.just.agentweb), written from this project's calls
 * (WebFragment): the built AgentWeb before its WebView is set up and given a URL.
 */
package com.just.agentweb;

public class PreAgentWeb {
    private final AgentWeb agentWeb;
    private boolean ready;

    PreAgentWeb(AgentWeb agentWeb) {
        this.agentWeb = agentWeb;
    }

    /** Sets up the WebView's settings and clients and puts it into its parent. */
    public PreAgentWeb ready() {
        if (!ready) {
            agentWeb.ready();
            ready = true;
        }
        return this;
    }

    /** Loads the URL (nothing for an empty one) and returns the AgentWeb. */
    public AgentWeb go(String url) {
        ready();
        agentWeb.go(url);
        return agentWeb;
    }
}
