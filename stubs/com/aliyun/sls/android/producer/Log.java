// Stand-in of Aliyun SLS producer's Log for this SDK: one log entry, its fields in insertion order.
package com.aliyun.sls.android.producer;

import java.util.LinkedHashMap;
import java.util.Map;

public class Log {
    private final Map<String, String> content = new LinkedHashMap<>();
    private final long logTime = System.currentTimeMillis() / 1000;

    public void putContent(String key, String value) {
        content.put(key, value);
    }

    public Map<String, String> getContent() {
        return content;
    }

    public long getLogTime() {
        return logTime;
    }
}
