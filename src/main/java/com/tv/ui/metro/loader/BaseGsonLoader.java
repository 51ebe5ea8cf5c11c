/*
 * Base for loaders that fetch JSON over HTTP and parse it with Gson. The constructor calls the
 * subclass's setCacheFileName and setLoaderURL, and each start of loading calls loadDataByGson. A
 * GetGson does the work: it reads the URL, falls back to the cache file when the network fails,
 * and writes fresh text to the cache. It then posts the parsed result to deliverResult on the main
 * thread.
 */
package com.tv.ui.metro.loader;

import android.content.Context;
import android.content.Loader;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.tv.ui.metro.model.DisplayItem;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * A loader that fetches JSON with Gson and keeps a copy of it in a cache file.
 */
public abstract class BaseGsonLoader<T> extends Loader<T> {
    private static final String TAG = "BaseGsonLoader";
    protected String calledURL;
    protected String cacheFileName;

    public BaseGsonLoader(Context context) {
        this(context, null);
    }

    /**
     * These abstract calls run inside the superclass constructor, before a subclass's own field
     * initializers, so values they store in fields that have initializers are overwritten
     * afterwards.
     */
    public BaseGsonLoader(Context context, DisplayItem item) {
        super(context);
        setCacheFileName();
        setLoaderURL(item);
    }

    public abstract void setCacheFileName();

    public abstract void setLoaderURL(DisplayItem item);

    protected abstract void loadDataByGson();

    @Override
    protected void onStartLoading() {
        // Every start reloads; no earlier result is kept or delivered here.
        loadDataByGson();
    }

    /**
     * Fetches url and parses it into type. A fetched answer is written to the cache path; when the
     * fetch fails, the cached copy is read instead. The result is delivered on the main thread.
     */
    public class GetGson {
        private String url;
        private Type type;
        private String cachePath;

        public GetGson(String url, Type type) {
            this.url = url;
            this.type = type;
        }

        public void setCacheNeed(String path) {
            // Without a path, fetch neither reads nor writes a cache.
            this.cachePath = path;
        }

        /** Blocks while fetching, so run it off the main thread. */
        public void fetch() {
            String json;
            boolean fromCache = false;
            try {
                json = read(url);
            } catch (IOException e) {
                Log.e(TAG, "fetch failed: " + url, e);
                // With no cache to fall back on, fetch returns and nothing is delivered.
                if (cachePath == null || !new File(cachePath).exists()) {
                    return;
                }
                try {
                    json = readStream(new FileInputStream(cachePath));
                    fromCache = true;
                } catch (IOException cacheError) {
                    Log.e(TAG, "cache unreadable: " + cachePath, cacheError);
                    return;
                }
            }
            // Parsing comes before the write, so text that Gson rejects is never cached.
            final T result = new Gson().fromJson(json, type);
            if (cachePath != null && !fromCache) {
                try {
                    FileOutputStream out = new FileOutputStream(cachePath);
                    out.write(json.getBytes("UTF-8"));
                    out.close();
                } catch (IOException e) {
                    Log.e(TAG, "cache not written: " + cachePath, e);
                }
            }
            // Loader.deliverResult must run on the main thread, while fetch runs on a worker.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    deliverResult(result);
                }
            });
        }

        private String read(String address) throws IOException {
            HttpURLConnection conn = (HttpURLConnection) new URL(address).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            try {
                // For an HTTP error status, getInputStream throws an IOException, so such answers
                // also fall back to the cache.
                return readStream(conn.getInputStream());
            } finally {
                conn.disconnect();
            }
        }

        private String readStream(InputStream in) throws IOException {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, len);
            }
            in.close();
            // Decoding once at the end keeps a UTF-8 character that is split across two 4096-byte
            // reads intact.
            return bytes.toString("UTF-8");
        }
    }
}
