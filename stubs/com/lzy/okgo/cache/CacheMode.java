// Stand-in for OkGo 3.x CacheMode (not served): the mode the code uses.
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE,
    /** Request first; when it fails, deliver the last good reply through onCacheSuccess. */
    REQUEST_FAILED_READ_CACHE
}
