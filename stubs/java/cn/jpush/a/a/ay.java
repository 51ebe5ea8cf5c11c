package cn.jpush.a.a;

/** Stand-in for a JPush SDK message type held by ab: no fields, one shared default instance. */
public final class ay extends EmptyMessage {
    private static final ay a = new ay();

    public static ay a() {
        return a;
    }
}
