package cn.jpush.a.a;

/** Stand-in for a JPush SDK message type held by ab: no fields, one shared default instance. */
public final class bi extends EmptyMessage {
    private static final bi a = new bi();

    public static bi a() {
        return a;
    }
}
