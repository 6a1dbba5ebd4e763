package com.ixtevo.fire_rx;

public final class R {
    private R() {}
}
