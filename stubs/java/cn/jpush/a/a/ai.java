package cn.jpush.a.a;

/** Stand-in for a JPush SDK message type held by ab: no fields, one shared default instance. */
public final class ai extends EmptyMessage {
    private static final ai a = new ai();

    public static ai a() {
        return a;
    }
}
