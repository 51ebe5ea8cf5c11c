package cn.jpush.a.a;

/** Stand-in for a JPush SDK message type held by ab: no fields, one shared default instance. */
public final class o extends EmptyMessage {
    private static final o a = new o();

    public static o a() {
        return a;
    }
}
