package com.baidu.tts.e;

/**
 * Stand-in for the Baidu TTS SDK's text encoding enum, which can't be had here: a() is the code
 * sent with a request, b() the charset name.
 */
public enum d {
    UTF8("2", "utf-8");

    private final String code;
    private final String charset;

    d(String code, String charset) {
        this.code = code;
        this.charset = charset;
    }

    public String a() {
        return code;
    }

    public String b() {
        return charset;
    }
}
