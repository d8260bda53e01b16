// Replacement of the unserved library httputil RxDownload: bytes downloaded so far out of the total.
package com.hengda.zwf.httputil.download;

public class DownloadStatus {
    private final long totalSize;
    private final long downloadSize;

    public DownloadStatus(long totalSize, long downloadSize) {
        this.totalSize = totalSize;
        this.downloadSize = downloadSize;
    }

    /** 0 when the server does not say. */
    public long getTotalSize() {
        return totalSize;
    }

    public long getDownloadSize() {
        return downloadSize;
    }
}
