package com.ixtevo.firebase_rx;

public final class R {
    private R() {}
}
