package cn.jpush.a.a;

/** Stand-in for a JPush SDK message type held by ab: no fields, one shared default instance. */
public final class f extends EmptyMessage {
    private static final f a = new f();

    public static f a() {
        return a;
    }
}
