package com.baidu.tts.l;

public class d<T> extends com.baidu.tts.m.a<T> {

    /**
     * All three values default to "5" and must stay numeric strings. w, x and v parse a, b and
     * c with Long.parseLong, which throws NumberFormatException on anything else.
     */
    private String a = "5";

    private String b = "5";

    private String c = "5";

    private com.baidu.tts.e.h d = com.baidu.tts.e.h.ZH;

    private com.baidu.tts.e.d e = com.baidu.tts.e.d.UTF8;

    public String p() {
        return e.a();
    }

    public String q() {
        return e.b();
    }

    public void a(com.baidu.tts.e.d encoding) {
        this.e = encoding;
    }

    public String r() {
        return d.a();
    }

    public void i(String language) {
        this.d = com.baidu.tts.e.h.a(language);
    }

    public String s() {
        return a;
    }

    /**
     * No check is made here, so a non-numeric value only fails later, in w.
     */
    public void j(String value) {
        this.a = value;
    }

    public String t() {
        return b;
    }

    public void k(String value) {
        this.b = value;
    }

    public String u() {
        return c;
    }

    public void l(String value) {
        this.c = value;
    }

    public long v() {
        return Long.parseLong(c);
    }

    public long w() {
        return Long.parseLong(a);
    }

    public long x() {
        return Long.parseLong(b);
    }
}
