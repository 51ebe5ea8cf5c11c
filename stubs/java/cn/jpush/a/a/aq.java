package cn.jpush.a.a;

/** Stand-in for a JPush SDK message type held by ab: no fields, one shared default instance. */
public final class aq extends EmptyMessage {
    private static final aq a = new aq();

    public static aq a() {
        return a;
    }
}
