/*
 * Holds state shared across the app: a storage folder made when the class loads, a speech
 * synthesizer, a main-thread handler, and a helper that reads a whole file as JSON.
 */
package com.braneza.baijiaxing;

import android.app.Activity;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.tts.client.SpeechSynthesizer;
import com.tv.ui.metro.utils.DaoJiShi;

import java.io.File;
import java.io.FileInputStream;

import org.json.JSONObject;

public class Erweima_MainActivity extends Activity {
    /** The app's folder on external storage, made when this class loads. */
    public static String FilePath;
    public static SpeechSynthesizer mSpeechSynthesizer = SpeechSynthesizer.getInstance();
    /** what 100, sent when a message row is clicked, is user activity. */
    public static Handler intentHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 100) {
                DaoJiShi.useract();
            }
        }
    };

    static {
        // Runs once, before any static member is first used; FilePath is set whether or not mkdirs
        // succeeds.
        File dir = new File(Environment.getExternalStorageDirectory(), "baijiaxing");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        FilePath = dir.getAbsolutePath();
    }

    /** The file's JSON, or null when it can't be read as JSON. */
    public static JSONObject readformfile(File file) {
        try {
            FileInputStream in = new FileInputStream(file);
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            // read may return fewer bytes than asked, so it is repeated until the buffer sized
            // from file.length() is full.
            while (read < bytes.length) {
                read += in.read(bytes, read, bytes.length - read);
            }
            in.close();
            return new JSONObject(new String(bytes, "UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
