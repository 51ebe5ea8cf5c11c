package cn.jpush.a.a;

/** Stand-in for a JPush SDK message type held by ab: no fields, one shared default instance. */
public final class b extends EmptyMessage {
    private static final b a = new b();

    public static b a() {
        return a;
    }
}
