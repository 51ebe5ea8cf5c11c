package cn.jpush.a.a;

/** Stand-in for a JPush SDK message type held by ab: no fields, one shared default instance. */
public final class af extends EmptyMessage {
    private static final af a = new af();

    public static af a() {
        return a;
    }
}
