package cn.jpush.a.a;

/** Stand-in for a JPush SDK message type held by ab: no fields, one shared default instance. */
public final class aw extends EmptyMessage {
    private static final aw a = new aw();

    public static aw a() {
        return a;
    }
}
