package cn.jpush.a.a;

/** Stand-in for a JPush SDK message type held by ab: no fields, one shared default instance. */
public final class m extends EmptyMessage {
    private static final m a = new m();

    public static m a() {
        return a;
    }
}
