package cn.jpush.a.a;

/** Stand-in for a JPush SDK message type held by ab: no fields, one shared default instance. */
public final class bc extends EmptyMessage {
    private static final bc a = new bc();

    public static bc a() {
        return a;
    }
}
