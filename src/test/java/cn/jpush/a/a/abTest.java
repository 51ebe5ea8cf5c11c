/*
 * Exercises message class ab, written out through protobuf's CodedOutputStream wrapped in e. It
 * checks the default instance from ab.a() and field presence driven by the b_3 bit mask. It also
 * checks the bytes produced for the present fields and copying through the builder from ab.a(m).
 */
package cn.jpush.a.a;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.jpush.e;

import java.io.ByteArrayOutputStream;

import org.junit.Test;

public class abTest {

    @Test
    public void theDefaultInstanceHoldsEachTypesDefaultAndNothingPresent() {
        ab empty = ab.a();
        assertSame(bl.a(), empty.d());
        assertSame(as.a(), empty.ab());
        assertFalse(empty.b() || empty.I() || empty.aa());
        assertEquals(0, empty.c());
        assertTrue(empty.ac());
    }

    @Test
    public void presentFieldsAreWrittenUnderTheirFieldNumbersAndCopiedByTheBuilder() throws Exception {
        // The builder's result is filled directly. Each bit set in b_3 is expected to turn on one
        // presence check, and the assertions below pin which checks turn true and which stay
        // false.
        ab m = ab.ad().result;
        m.b_3 = 1 | 1 << 16 | 1 << 19 | 1 << 20 | 1 << 25;
        m.c = bl.a();
        m.s_2 = b.a();
        m.v = bp.a();
        m.w = am.a();
        m.B = as.a();
        assertTrue(m.b() && m.I() && m.O() && m.Q() && m.aa());
        assertFalse(m.e() || m.G() || m.K() || m.Y());
        assertSame(b.a(), m.J());

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        m.a(new e(out));
        out.flush();
        // fields 1, 18, 23, 31 and 36, each an empty length-delimited message
        assertArrayEquals(new byte[] {0x0a, 0, (byte) 0x92, 1, 0, (byte) 0xba, 1, 0, (byte) 0xfa, 1, 0, (byte) 0xa2, 2, 0},
                bytes.toByteArray());
        // 14 is the length of the byte array just asserted.
        assertEquals(14, m.c());

        ab copy = ab.a(m).result;
        assertEquals(m.b_3, copy.b_3);
        assertSame(m.P(), copy.P());
        // A new builder's result starts with b_3 at zero, so the direct writes above did not reach
        // other builders.
        assertEquals(0, ab.ad().result.b_3);
    }
}
