package cn.jpush.a.a;

/** Stand-in for a JPush SDK message type held by ab: no fields, one shared default instance. */
public final class au extends EmptyMessage {
    private static final au a = new au();

    public static au a() {
        return a;
    }
}
