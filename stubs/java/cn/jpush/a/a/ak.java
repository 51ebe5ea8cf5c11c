package cn.jpush.a.a;

/** Stand-in for a JPush SDK message type held by ab: no fields, one shared default instance. */
public final class ak extends EmptyMessage {
    private static final ak a = new ak();

    public static ak a() {
        return a;
    }
}
