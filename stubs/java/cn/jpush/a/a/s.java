package cn.jpush.a.a;

/** Stand-in for a JPush SDK message type held by ab: no fields, one shared default instance. */
public final class s extends EmptyMessage {
    private static final s a = new s();

    public static s a() {
        return a;
    }
}
