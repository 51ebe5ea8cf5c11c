package com.google.protobuf.jpush;

import java.io.IOException;

/**
 * Stand-in for the protobuf runtime bundled in the JPush SDK, which can't be had here: the base of
 * its messages, which write themselves through e and know their encoded size.
 */
public abstract class h {

    protected h() {
    }

    protected h(byte marker) {
    }

    public abstract void a(e output) throws IOException;

    public abstract int c();
}
