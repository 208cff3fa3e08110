// Stand-in of Aliyun SLS producer's LogProducerException for this SDK.
package com.aliyun.sls.android.producer;

public class LogProducerException extends Exception {
    public LogProducerException(String message) {
        super(message);
    }
}
