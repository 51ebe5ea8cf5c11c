package cn.jpush.a.a;

/** Stand-in for a JPush SDK message type held by ab: no fields, one shared default instance. */
public final class q extends EmptyMessage {
    private static final q a = new q();

    public static q a() {
        return a;
    }
}
