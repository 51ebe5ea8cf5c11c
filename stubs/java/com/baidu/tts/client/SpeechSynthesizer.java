package com.baidu.tts.client;

import android.util.Log;

/**
 * Stand-in for the Baidu TTS SDK's speech synthesizer, a speech device that can't be had here:
 * what it is asked to speak goes to the log under the tag "SpeechSynthesizer".
 */
public class SpeechSynthesizer {
    private static SpeechSynthesizer instance;

    public static synchronized SpeechSynthesizer getInstance() {
        if (instance == null) {
            instance = new SpeechSynthesizer();
        }
        return instance;
    }

    /**
     * Logs the text; the real SDK speaks it aloud.
     */
    public int speak(String text) {
        Log.i("SpeechSynthesizer", text);
        return 0;
    }
}
