package com.baidu.tts.e;

/**
 * Stand-in for the Baidu TTS SDK's language enum, which can't be had here: each constant carries
 * its language code.
 */
public enum h {
    ZH("ZH");

    private final String code;

    h(String code) {
        this.code = code;
    }

    public String a() {
        return code;
    }

    /** The constant whose code is the one given; null when none has it. */
    public static h a(String code) {
        for (h language : values()) {
            if (language.code.equals(code)) {
                return language;
            }
        }
        return null;
    }
}
