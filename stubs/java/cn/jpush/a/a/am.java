package cn.jpush.a.a;

/** Stand-in for a JPush SDK message type held by ab: no fields, one shared default instance. */
public final class am extends EmptyMessage {
    private static final am a = new am();

    public static am a() {
        return a;
    }
}
