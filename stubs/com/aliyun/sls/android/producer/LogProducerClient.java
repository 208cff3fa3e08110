// Stand-in of Aliyun SLS producer's LogProducerClient for this SDK: a local log store instead of
// the upload. Every log given is kept in memory (LogProducerClient.logs, for tests) and, when the
// config is persistent, appended as one JSON line to its persistent file.
package com.aliyun.sls.android.producer;

import org.json.JSONObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LogProducerClient {
    /** Every log added through any client: its fields, plus __time__, __project__ and __logstore__. */
    public static final List<Map<String, String>> logs = Collections.synchronizedList(new ArrayList<>());

    private final LogProducerConfig config;

    public LogProducerClient(LogProducerConfig config) throws LogProducerException {
        if (config == null) {
            throw new LogProducerException("config is null");
        }
        this.config = config;
    }

    /**
     * The flush argument is ignored here; in the Aliyun producer a value of 1 sends the log at
     * once.
     */
    public LogProducerResult addLog(Log log, int flush) {
        Map<String, String> fields = new LinkedHashMap<>(log.getContent());
        fields.put("__time__", Long.toString(log.getLogTime()));
        fields.put("__project__", config.project);
        fields.put("__logstore__", config.logstore);
        logs.add(fields);
        if (config.persistent && config.persistentFilePath != null) {
            File file = new File(config.persistentFilePath);
            file.getParentFile().mkdirs();
            synchronized (LogProducerClient.class) {
                try (FileWriter out = new FileWriter(file, true)) {
                    out.write(new JSONObject(fields).toString() + "\n");
                } catch (IOException e) {
                    return LogProducerResult.LOG_PRODUCER_PERSISTENT_ERROR;
                }
            }
        }
        return LogProducerResult.LOG_PRODUCER_OK;
    }
}
