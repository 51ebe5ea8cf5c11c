package cn.jpush.a.a;

/** Stand-in for a JPush SDK message type held by ab: no fields, one shared default instance. */
public final class d extends EmptyMessage {
    private static final d a = new d();

    public static d a() {
        return a;
    }
}
