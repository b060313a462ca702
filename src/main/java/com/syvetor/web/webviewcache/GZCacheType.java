/*
 * Two constants: NORMAL has ordinal 0 and GZ_REVIEW_FORCE has ordinal 1.
 */
package com.syvetor.web.webviewcache;

/**
 * WebView 资源的缓存方式：按 HTTP 缓存头，或强制缓存
 */
public enum GZCacheType {
    NORMAL,
    GZ_REVIEW_FORCE
}
