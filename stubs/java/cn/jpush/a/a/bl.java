package cn.jpush.a.a;

/** Stand-in for a JPush SDK message type held by ab: no fields, one shared default instance. */
public final class bl extends EmptyMessage {
    private static final bl a = new bl();

    public static bl a() {
        return a;
    }
}
