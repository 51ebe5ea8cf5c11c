package cn.jpush.a.a;

/** Stand-in for a JPush SDK message type held by ab: no fields, one shared default instance. */
public final class as extends EmptyMessage {
    private static final as a = new as();

    public static as a() {
        return a;
    }
}
