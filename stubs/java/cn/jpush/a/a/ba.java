package cn.jpush.a.a;

/** Stand-in for a JPush SDK message type held by ab: no fields, one shared default instance. */
public final class ba extends EmptyMessage {
    private static final ba a = new ba();

    public static ba a() {
        return a;
    }
}
