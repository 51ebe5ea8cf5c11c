/*
 * Represents a message with 26 optional fields, each paired with one presence bit in b_3 and a
 * pair of methods: a boolean bit test and a value getter. a() returns a shared default instance
 * whose fields the static block fills. Other instances come from the constructors that take an ac.
 * a(e) first calls c() so that the size is computed, then writes each present field with its field
 * number. c() adds up those sizes once and caches the total in D.
 */
package cn.jpush.a.a;

import java.io.IOException;

public final class ab extends com.google.protobuf.jpush.h {
	/**
	 * The static block below fills this shared default instance; its b_3 stays 0, so every
	 * presence test on it returns false.
	 */
	private static final ab a = new ab();

	// one bit per optional field that is present
	int b_3;

	/**
	 * Each field below is guarded by one bit of b_3 in declaration order, from c at 0x1 up to B at
	 * 0x2000000.
	 */
	bl c;
	bn d_2;
	bi e_2;
	be f_2;
	d g;
	h h_2;
	j i;
	o j_2;
	s k;
	m l;
	q m_2;
	u_2 n;
	ba o_2;
	aq p;
	bc q_2;
	ay r;
	b s_2;
	f t;
	af u;
	bp v;
	am w;
	aw x;
	ak y;
	au z;
	ai A;
	as B;

	// cached results of ac() and c(), -1 while not yet computed
	private byte C = -1;
	private int D = -1;

	static {
		a.c = bl.a();
		a.d_2 = bn.a();
		a.e_2 = bi.a();
		a.f_2 = be.a();
		a.g = d.a();
		a.h_2 = h.a();
		a.i = j.a();
		a.j_2 = o.a();
		a.k = s.a();
		a.l = m.a();
		a.m_2 = q.a();
		a.n = u_2.a();
		a.o_2 = ba.a();
		a.p = aq.a();
		a.q_2 = bc.a();
		a.r = ay.a();
		a.s_2 = b.a();
		a.t = f.a();
		a.u = af.a();
		a.v = bp.a();
		a.w = am.a();
		a.x = aw.a();
		a.y = ak.a();
		a.z = au.a();
		a.A = ai.a();
		a.B = as.a();
	}

	private ab() {
	}

	/**
	 * Passes a byte to the superclass constructor; the ac argument itself is not read here.
	 */
	private ab(ac builder) {
		super((byte) 0);
	}

	/**
	 * The extra byte only selects this overload and is ignored before delegating to the private
	 * constructor.
	 */
	ab(ac builder, byte marker) {
		this(builder);
	}

	public static ab a() {
		return a;
	}

	/**
	 * Each test masks b_3 with a single bit and compares the result to that bit: b() checks 0x1,
	 * e() checks 0x2, and so on, doubling up to aa() at 0x2000000. The getter after each test
	 * returns the field that bit guards.
	 */
	public final boolean b() {
		return (b_3 & 0x1) == 1;
	}

	public final bl d() {
		return c;
	}

	public final boolean e() {
		return (b_3 & 0x2) == 2;
	}

	public final bn f() {
		return d_2;
	}

	public final boolean g() {
		return (b_3 & 0x4) == 4;
	}

	public final bi h() {
		return e_2;
	}

	public final boolean i() {
		return (b_3 & 0x8) == 8;
	}

	public final be j() {
		return f_2;
	}

	public final boolean k() {
		return (b_3 & 0x10) == 16;
	}

	public final d l() {
		return g;
	}

	public final boolean m() {
		return (b_3 & 0x20) == 32;
	}

	public final h n() {
		return h_2;
	}

	public final boolean o() {
		return (b_3 & 0x40) == 64;
	}

	public final j p() {
		return i;
	}

	public final boolean q() {
		return (b_3 & 0x80) == 128;
	}

	public final o r() {
		return j_2;
	}

	public final boolean s() {
		return (b_3 & 0x100) == 256;
	}

	public final s t() {
		return k;
	}

	public final boolean u() {
		return (b_3 & 0x200) == 512;
	}

	public final m v() {
		return l;
	}

	public final boolean w() {
		return (b_3 & 0x400) == 1024;
	}

	public final q x() {
		return m_2;
	}

	public final boolean y() {
		return (b_3 & 0x800) == 2048;
	}

	public final u_2 z() {
		return n;
	}

	public final boolean A() {
		return (b_3 & 0x1000) == 4096;
	}

	public final ba B() {
		return o_2;
	}

	public final boolean C() {
		return (b_3 & 0x2000) == 8192;
	}

	public final aq D() {
		return p;
	}

	public final boolean E() {
		return (b_3 & 0x4000) == 16384;
	}

	public final bc F() {
		return q_2;
	}

	public final boolean G() {
		return (b_3 & 0x8000) == 32768;
	}

	public final ay H() {
		return r;
	}

	public final boolean I() {
		return (b_3 & 0x10000) == 65536;
	}

	public final b J() {
		return s_2;
	}

	public final boolean K() {
		return (b_3 & 0x20000) == 131072;
	}

	public final f L() {
		return t;
	}

	public final boolean M() {
		return (b_3 & 0x40000) == 262144;
	}

	public final af N() {
		return u;
	}

	public final boolean O() {
		return (b_3 & 0x80000) == 524288;
	}

	public final bp P() {
		return v;
	}

	public final boolean Q() {
		return (b_3 & 0x100000) == 1048576;
	}

	public final am R() {
		return w;
	}

	public final boolean S() {
		return (b_3 & 0x200000) == 2097152;
	}

	public final aw T() {
		return x;
	}

	public final boolean U() {
		return (b_3 & 0x400000) == 4194304;
	}

	public final ak V() {
		return y;
	}

	public final boolean W() {
		return (b_3 & 0x800000) == 8388608;
	}

	public final au X() {
		return z;
	}

	public final boolean Y() {
		return (b_3 & 0x1000000) == 16777216;
	}

	public final ai Z() {
		return A;
	}

	public final boolean aa() {
		return (b_3 & 0x2000000) == 33554432;
	}

	public final as ab() {
		return B;
	}

	/**
	 * The result comes from C alone and no field is inspected. The first call changes C from -1 to
	 * 1 and returns true, and later calls return true while C is 1. Nothing in this class stores
	 * any other value, so the method returns true.
	 */
	public final boolean ac() {
		boolean initialized = true;
		byte state = C;
		if (state != -1) {
			if (state != 1) {
				initialized = false;
			}
		} else {
			C = (byte) 1;
		}
		return initialized;
	}

	/**
	 * Calls c() first so that D holds the total size before writing starts. Fields are then
	 * written in bit order.
	 */
	@Override
	public final void a(com.google.protobuf.jpush.e codedoutputstream) throws IOException {
		c();
		if ((b_3 & 0x1) == 1) {
			codedoutputstream.a(1, c);
		}
		if ((b_3 & 0x2) == 2) {
			codedoutputstream.a(2, d_2);
		}
		if ((b_3 & 0x4) == 4) {
			codedoutputstream.a(3, e_2);
		}
		if ((b_3 & 0x8) == 8) {
			codedoutputstream.a(4, f_2);
		}
		if ((b_3 & 0x10) == 16) {
			codedoutputstream.a(5, g);
		}
		if ((b_3 & 0x20) == 32) {
			codedoutputstream.a(6, h_2);
		}
		if ((b_3 & 0x40) == 64) {
			codedoutputstream.a(7, i);
		}
		if ((b_3 & 0x80) == 128) {
			codedoutputstream.a(8, j_2);
		}
		if ((b_3 & 0x100) == 256) {
			codedoutputstream.a(9, k);
		}
		if ((b_3 & 0x200) == 512) {
			codedoutputstream.a(10, l);
		}
		if ((b_3 & 0x400) == 1024) {
			codedoutputstream.a(11, m_2);
		}
		if ((b_3 & 0x800) == 2048) {
			codedoutputstream.a(12, n);
		}
		if ((b_3 & 0x1000) == 4096) {
			codedoutputstream.a(13, o_2);
		}
		if ((b_3 & 0x2000) == 8192) {
			codedoutputstream.a(14, p);
		}
		if ((b_3 & 0x4000) == 16384) {
			codedoutputstream.a(15, q_2);
		}
		if ((b_3 & 0x8000) == 32768) {
			codedoutputstream.a(16, r);
		}
		if ((b_3 & 0x10000) == 65536) {
			// Bit 0x10000 is written as field 18, not 17. The numbers also jump to 23 and then to
			// 31 through 36, so the bit position cannot be used to derive the field number.
			codedoutputstream.a(18, s_2);
		}
		if ((b_3 & 0x20000) == 131072) {
			codedoutputstream.a(19, t);
		}
		if ((b_3 & 0x40000) == 262144) {
			codedoutputstream.a(20, u);
		}
		if ((b_3 & 0x80000) == 524288) {
			codedoutputstream.a(23, v);
		}
		if ((b_3 & 0x100000) == 1048576) {
			codedoutputstream.a(31, w);
		}
		if ((b_3 & 0x200000) == 2097152) {
			codedoutputstream.a(32, x);
		}
		if ((b_3 & 0x400000) == 4194304) {
			codedoutputstream.a(33, y);
		}
		if ((b_3 & 0x800000) == 8388608) {
			codedoutputstream.a(34, z);
		}
		if ((b_3 & 0x1000000) == 16777216) {
			codedoutputstream.a(35, A);
		}
		if ((b_3 & 0x2000000) == 33554432) {
			codedoutputstream.a(36, B);
		}
	}

	/**
	 * Returns D when it has already been computed. Otherwise it adds e.b(number, value) for each
	 * present field, using the same numbers the writer uses. Example: with only bits 0x1 and 0x4
	 * set, the total is e.b(1, c) + e.b(3, e_2). Nothing shown resets D, so later changes to b_3
	 * or the fields do not change the returned size.
	 */
	@Override
	public final int c() {
		int size = 0;
		int size2 = D;
		if (size2 != -1) {
			return size2;
		}
		if ((b_3 & 0x1) == 1) {
			// A plain assignment is enough here because size is still 0 when the first field is
			// counted.
			size = com.google.protobuf.jpush.e.b(1, c) + 0;
		}
		if ((b_3 & 0x2) == 2) {
			size += com.google.protobuf.jpush.e.b(2, d_2);
		}
		if ((b_3 & 0x4) == 4) {
			size += com.google.protobuf.jpush.e.b(3, e_2);
		}
		if ((b_3 & 0x8) == 8) {
			size += com.google.protobuf.jpush.e.b(4, f_2);
		}
		if ((b_3 & 0x10) == 16) {
			size += com.google.protobuf.jpush.e.b(5, g);
		}
		if ((b_3 & 0x20) == 32) {
			size += com.google.protobuf.jpush.e.b(6, h_2);
		}
		if ((b_3 & 0x40) == 64) {
			size += com.google.protobuf.jpush.e.b(7, i);
		}
		if ((b_3 & 0x80) == 128) {
			size += com.google.protobuf.jpush.e.b(8, j_2);
		}
		if ((b_3 & 0x100) == 256) {
			size += com.google.protobuf.jpush.e.b(9, k);
		}
		if ((b_3 & 0x200) == 512) {
			size += com.google.protobuf.jpush.e.b(10, l);
		}
		if ((b_3 & 0x400) == 1024) {
			size += com.google.protobuf.jpush.e.b(11, m_2);
		}
		if ((b_3 & 0x800) == 2048) {
			size += com.google.protobuf.jpush.e.b(12, n);
		}
		if ((b_3 & 0x1000) == 4096) {
			size += com.google.protobuf.jpush.e.b(13, o_2);
		}
		if ((b_3 & 0x2000) == 8192) {
			size += com.google.protobuf.jpush.e.b(14, p);
		}
		if ((b_3 & 0x4000) == 16384) {
			size += com.google.protobuf.jpush.e.b(15, q_2);
		}
		if ((b_3 & 0x8000) == 32768) {
			size += com.google.protobuf.jpush.e.b(16, r);
		}
		if ((b_3 & 0x10000) == 65536) {
			size += com.google.protobuf.jpush.e.b(18, s_2);
		}
		if ((b_3 & 0x20000) == 131072) {
			size += com.google.protobuf.jpush.e.b(19, t);
		}
		if ((b_3 & 0x40000) == 262144) {
			size += com.google.protobuf.jpush.e.b(20, u);
		}
		if ((b_3 & 0x80000) == 524288) {
			size += com.google.protobuf.jpush.e.b(23, v);
		}
		if ((b_3 & 0x100000) == 1048576) {
			size += com.google.protobuf.jpush.e.b(31, w);
		}
		if ((b_3 & 0x200000) == 2097152) {
			size += com.google.protobuf.jpush.e.b(32, x);
		}
		if ((b_3 & 0x400000) == 4194304) {
			size += com.google.protobuf.jpush.e.b(33, y);
		}
		if ((b_3 & 0x800000) == 8388608) {
			size += com.google.protobuf.jpush.e.b(34, z);
		}
		if ((b_3 & 0x1000000) == 16777216) {
			size += com.google.protobuf.jpush.e.b(35, A);
		}
		if ((b_3 & 0x2000000) == 33554432) {
			size += com.google.protobuf.jpush.e.b(36, B);
		}
		D = size;
		return size;
	}

	/**
	 * Both methods get an ac from ac.access$2800(); the second also passes message to that ac's a
	 * method and returns the result.
	 */
	public static ac ad() {
		return ac.access$2800();
	}

	public static ac a(ab message) {
		return ac.access$2800().a(message);
	}
}
