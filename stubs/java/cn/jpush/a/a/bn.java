package cn.jpush.a.a;

/** Stand-in for a JPush SDK message type held by ab: no fields, one shared default instance. */
public final class bn extends EmptyMessage {
    private static final bn a = new bn();

    public static bn a() {
        return a;
    }
}
