/*
 * Checks the string-held settings of d. It pins their default of "5" and expects the numeric
 * getters to parse what the string setters stored. It also expects a language value and an
 * encoding value to round trip.
 */
package com.baidu.tts.l;

import static org.junit.Assert.assertEquals;

import com.baidu.tts.e.h;

import org.junit.Test;

public class dTest {

    @Test
    public void theValuesDefaultToFiveAndParseAsNumbers() {
        d<Object> params = new d<Object>();
        assertEquals("5", params.s());
        assertEquals(5L, params.w());

        params.j("7");
        params.k("8");
        params.l("9");
        assertEquals(7L, params.w());
        assertEquals(8L, params.x());
        assertEquals(9L, params.v());
        assertEquals("9", params.u());

        params.i(h.ZH.a());
        assertEquals(h.ZH.a(), params.r());
        params.a(com.baidu.tts.e.d.UTF8);
        assertEquals(com.baidu.tts.e.d.UTF8.b(), params.q());
    }

    @Test(expected = NumberFormatException.class)
    public void aValueThatIsNotANumberFailsWhenParsed() {
        d<Object> params = new d<Object>();
        params.k("fast");
        // Storing a non-number succeeds; only this read, which parses it, is expected to throw.
        params.x();
    }
}
