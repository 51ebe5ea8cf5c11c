package cn.jpush.a.a;

/** Stand-in for a JPush SDK message type held by ab: no fields, one shared default instance. */
public final class bp extends EmptyMessage {
    private static final bp a = new bp();

    public static bp a() {
        return a;
    }
}
