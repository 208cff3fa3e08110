// Stand-in of Aliyun SLS producer's LogProducerConfig for this SDK: the log store's address and
// the persistent file. The sender's tuning settings are taken and unused (nothing is sent).
package com.aliyun.sls.android.producer;

import android.content.Context;

public class LogProducerConfig {
    final String endpoint;
    final String project;
    final String logstore;
    boolean persistent;
    String persistentFilePath;

    /**
     * The access key id and secret are taken and not kept, unlike the Aliyun producer config,
     * which uses them to sign what it uploads.
     */
    public LogProducerConfig(Context context, String endpoint, String project, String logstore,
                             String accessKeyId, String accessKeySecret) throws LogProducerException {
        if (endpoint == null || endpoint.isEmpty() || project == null || project.isEmpty()
                || logstore == null || logstore.isEmpty()) {
            throw new LogProducerException("endpoint, project and logstore must be set");
        }
        this.endpoint = endpoint;
        this.project = project;
        this.logstore = logstore;
    }

    public void setPersistent(int persistent) {
        this.persistent = persistent == 1;
    }

    public void setPersistentFilePath(String path) {
        persistentFilePath = path;
    }

    public void setPacketLogBytes(int v) {
    }

    public void setPacketLogCount(int v) {
    }

    public void setPacketTimeout(int v) {
    }

    public void setMaxBufferLimit(int v) {
    }

    public void setSendThreadCount(int v) {
    }

    public void setConnectTimeoutSec(int v) {
    }

    public void setSendTimeoutSec(int v) {
    }

    public void setDestroyFlusherWaitSec(int v) {
    }

    public void setDestroySenderWaitSec(int v) {
    }

    public void setCompressType(int v) {
    }

    public void setNtpTimeOffset(int v) {
    }

    public void setMaxLogDelayTime(int v) {
    }

    public void setDropDelayLog(int v) {
    }

    public void setDropUnauthorizedLog(int v) {
    }

    public void setPersistentForceFlush(int v) {
    }

    public void setPersistentMaxFileCount(int v) {
    }

    public void setPersistentMaxFileSize(int v) {
    }

    public void setPersistentMaxLogCount(int v) {
    }
}
