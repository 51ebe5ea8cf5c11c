package cn.jpush.a.a;

/**
 * Stand-in for the JPush SDK's builder of ab, which can't be had here: it builds into a fresh ab
 * and copies in the fields that another ab has present.
 */
public final class ac {
    final ab result = new ab(this, (byte) 0);

    public static ac access$2800() {
        return new ac();
    }

    /** Copies each field present in message, with its presence bit. */
    public ac a(ab message) {
        if (message.b()) { result.c = message.c; }
        if (message.e()) { result.d_2 = message.d_2; }
        if (message.g()) { result.e_2 = message.e_2; }
        if (message.i()) { result.f_2 = message.f_2; }
        if (message.k()) { result.g = message.g; }
        if (message.m()) { result.h_2 = message.h_2; }
        if (message.o()) { result.i = message.i; }
        if (message.q()) { result.j_2 = message.j_2; }
        if (message.s()) { result.k = message.k; }
        if (message.u()) { result.l = message.l; }
        if (message.w()) { result.m_2 = message.m_2; }
        if (message.y()) { result.n = message.n; }
        if (message.A()) { result.o_2 = message.o_2; }
        if (message.C()) { result.p = message.p; }
        if (message.E()) { result.q_2 = message.q_2; }
        if (message.G()) { result.r = message.r; }
        if (message.I()) { result.s_2 = message.s_2; }
        if (message.K()) { result.t = message.t; }
        if (message.M()) { result.u = message.u; }
        if (message.O()) { result.v = message.v; }
        if (message.Q()) { result.w = message.w; }
        if (message.S()) { result.x = message.x; }
        if (message.U()) { result.y = message.y; }
        if (message.W()) { result.z = message.z; }
        if (message.Y()) { result.A = message.A; }
        if (message.aa()) { result.B = message.B; }
        result.b_3 |= message.b_3;
        return this;
    }
}
