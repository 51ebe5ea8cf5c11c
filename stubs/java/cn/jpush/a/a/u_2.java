package cn.jpush.a.a;

/** Stand-in for a JPush SDK message type held by ab: no fields, one shared default instance. */
public final class u_2 extends EmptyMessage {
    private static final u_2 a = new u_2();

    public static u_2 a() {
        return a;
    }
}
