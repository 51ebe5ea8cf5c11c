package cn.jpush.a.a;

/** Stand-in for a JPush SDK message type held by ab: no fields, one shared default instance. */
public final class be extends EmptyMessage {
    private static final be a = new be();

    public static be a() {
        return a;
    }
}
