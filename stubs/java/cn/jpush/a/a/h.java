package cn.jpush.a.a;

/** Stand-in for a JPush SDK message type held by ab: no fields, one shared default instance. */
public final class h extends EmptyMessage {
    private static final h a = new h();

    public static h a() {
        return a;
    }
}
