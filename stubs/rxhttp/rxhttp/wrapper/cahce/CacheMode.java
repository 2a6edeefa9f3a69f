// Stands in for RxHttp's CacheMode: when a request reads or writes the disk cache.
package rxhttp.wrapper.cahce;

public enum CacheMode {
    ONLY_NETWORK,
    ONLY_CACHE,
    NETWORK_SUCCESS_WRITE_CACHE,
    READ_CACHE_FAILED_REQUEST_NETWORK,
    REQUEST_NETWORK_FAILED_READ_CACHE
}
