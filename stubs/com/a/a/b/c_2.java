/* Stand-in for Universal Image Loader's DisplayImageOptions and its Builder (obfuscated as c_2, c_2.a_2). */
package com.a.a.b;

import android.graphics.BitmapFactory;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public final class c_2 {

    final DisplayImageOptions options;

    c_2(DisplayImageOptions options) {
        this.options = options;
    }

    public static final class a_2 {

        /** Images shown while loading, for an empty uri and on failure. */
        public int a;
        public int b;
        public int c;
        /** Cache in memory, cache on disk. */
        public boolean h;
        public boolean i;
        public BitmapFactory.Options k = new BitmapFactory.Options();

        public c_2 a() {
            return new c_2(new DisplayImageOptions.Builder().showImageOnLoading(a).showImageForEmptyUri(b)
                    .showImageOnFail(c).cacheInMemory(h).cacheOnDisk(i).decodingOptions(k).build());
        }
    }
}
