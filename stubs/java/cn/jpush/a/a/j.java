package cn.jpush.a.a;

/** Stand-in for a JPush SDK message type held by ab: no fields, one shared default instance. */
public final class j extends EmptyMessage {
    private static final j a = new j();

    public static j a() {
        return a;
    }
}
