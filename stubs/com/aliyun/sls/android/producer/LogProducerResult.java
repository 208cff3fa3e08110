// Stand-in of Aliyun SLS producer's LogProducerResult for this SDK: what addLog answers.
package com.aliyun.sls.android.producer;

public enum LogProducerResult { LOG_PRODUCER_OK, LOG_PRODUCER_PERSISTENT_ERROR }
