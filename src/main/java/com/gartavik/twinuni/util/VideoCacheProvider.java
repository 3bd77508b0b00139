package com.gartavik.twinuni.util;

import android.content.Context;

import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;

/**
 * One disk cache for the app's videos (banner, case pages). A SimpleCache folder may be opened by
 * only one instance per process, so every player shares this one.
 */
public class VideoCacheProvider {
    private static final long MAX_CACHE_BYTES = 200L * 1024 * 1024;
    private static Cache cache;

    public static synchronized Cache getCache(Context context) {
        if (cache == null) {
            Context app = context.getApplicationContext();
            File dir = new File(app.getCacheDir(), "video_cache");
            cache = new SimpleCache(dir, new LeastRecentlyUsedCacheEvictor(MAX_CACHE_BYTES), new ExoDatabaseProvider(app));
        }
        return cache;
    }
}
