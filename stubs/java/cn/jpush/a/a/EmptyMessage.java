package cn.jpush.a.a;

import com.google.protobuf.jpush.e;

/**
 * Stand-in base for the JPush SDK's message types that ab holds, which can't be had here: each is
 * a message with no fields, so it writes nothing and has size 0.
 */
abstract class EmptyMessage extends com.google.protobuf.jpush.h {

    @Override
    public void a(e output) {
    }

    @Override
    public int c() {
        return 0;
    }
}
