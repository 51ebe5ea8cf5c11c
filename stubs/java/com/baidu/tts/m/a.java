package com.baidu.tts.m;

/**
 * Stand-in for the Baidu TTS SDK's base of its parameter holders (com.baidu.tts.l.d), which can't
 * be had here; it holds nothing itself.
 */
public abstract class a<T> {
}
