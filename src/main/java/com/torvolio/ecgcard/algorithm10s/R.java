package com.torvolio.ecgcard.algorithm10s;

public final class R {
    private R() {
    }
}
