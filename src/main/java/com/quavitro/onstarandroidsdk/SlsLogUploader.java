/*
 * Sends SDK events to a remote log service through a log producer client. The constructor works
 * out a project and an endpoint from the QuaviTroConfig, sets up batching and on-disk persistence,
 * and creates the client. It throws IllegalArgumentException when no project and host can be
 * derived. If client creation fails, producerClient stays null and every log call returns false.
 * Each log record combines device and session fields from the shared OnstarStaticInfo with the
 * caller's values, a timestamp and a running index, and setUid changes that shared info for later
 * records.
 */
package com.quavitro.onstarandroidsdk;

import android.content.Context;
import android.util.Log;

import com.aliyun.sls.android.producer.LogProducerClient;
import com.aliyun.sls.android.producer.LogProducerConfig;
import com.aliyun.sls.android.producer.LogProducerException;
import com.google.gson.JsonObject;
import com.quavitro.base.QuaviTroConfig;
import com.quavitro.base.OnstarStaticInfo;
import com.quavitro.base.log.QuaviTroUploader;
import com.quavitro.base.util.OnstarStrings;
import com.veldanex.core.StringDecoder;

import java.io.File;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class SlsLogUploader implements QuaviTroUploader {
    /**
     * Null when creating the producer failed; log checks it before each send.
     */
    public LogProducerClient producerClient = null;
    /**
     * Held by reference, so setUid writes into the same object the caller passed in.
     */
    public OnstarStaticInfo staticInfo = null;
    /**
     * Atomic so that log calls on different threads get distinct, rising indexes, starting at 0.
     */
    public AtomicInteger logIndex = new AtomicInteger(0);

    public SlsLogUploader(Context context, OnstarStaticInfo info, QuaviTroConfig config) {
        staticInfo = info;

        Log.d(OnstarAndroidSDK.logTag, OnstarStrings.ready_to_init_uploader);

        LogProducerConfig logProducerConfig = null;
        String logPrj = null;
        String logInternal = null;
        String logEndPoint = null;
        String logStore = OnstarStrings.sdk_logstore;
        String logKeyId = OnstarStrings.access_key_id;
        String logKeySecret = OnstarStrings.access_key_secret;
        // This source is used only when both fields are non-empty: the project comes straight from
        // dataUpdateProject, and gameUrl is put into the endpoint template.
        if (config.dataUpdateProject != null && config.dataUpdateProject.length() > 0 &&
                config.gameUrl != null && config.gameUrl.length() > 0) {
            logInternal = String.format(StringDecoder.decode(new int[]{-47, -51, -51, -55, -54, -125, -106, -106, -100, -54, -71}, 185, false), config.gameUrl);
            logPrj = config.dataUpdateProject;
            Log.d(OnstarAndroidSDK.logTag, logPrj + " " + logInternal);
        }

        // If dataUpdateUrl is set, it overrides the project and endpoint taken from
        // dataUpdateProject and gameUrl above.
        if (config.dataUpdateUrl != null && config.dataUpdateUrl.length() > 0) {
            String acc = OnstarStrings.cloudfront_net;
            String url = config.dataUpdateUrl.trim();
            // For a url ending in the cloudfront_net string, the project is everything before
            // ".<suffix>" and the host is the suffix itself; otherwise the split is at the first
            // dot.
            if (url.endsWith(acc)) {
                logPrj = url.replace(String.format(".%s", acc), "");
                logInternal = acc;
            } else if (url.contains(".")) {
                String[] parts = url.split("\\.");
                // For example, "proj.region.host.com" gives project "proj" and host
                // "region.host.com"; a url with no dot leaves the values from the gameUrl branch
                // unchanged.
                logPrj = parts[0];
                logInternal = url.substring(logPrj.length() + 1);
            }
        }

        // Fails fast if either value is still null after both sources were tried, so the endpoint
        // logic below never sees a null host.
        if (logPrj == null | logInternal == null) {
            throw new IllegalArgumentException(OnstarStrings.init_log_producer_fail);
        }

        if (config.debug) {
            Log.i(OnstarAndroidSDK.logTag, String.format(OnstarStrings.log_producer, logPrj, logInternal));
        }

        // A bare host is wrapped in the same template used for gameUrl, while a value that
        // already has the prefix is kept as is.
        if (!logInternal.startsWith(StringDecoder.decode(new int[]{112, 108, 108, 104, 107, 24}, 24, false))) {
            logEndPoint = String.format(StringDecoder.decode(new int[]{-47, -51, -51, -55, -54, -125, -106, -106, -100, -54, -71}, 185, false), logInternal);
        } else {
            logEndPoint = logInternal;
        }

        try {
            // Endpoint, project, logstore and key strings go into the producer config; a
            // LogProducerException anywhere up to client creation is only logged, which leaves
            // producerClient null.
            logProducerConfig = new LogProducerConfig(context, logEndPoint, logPrj, logStore, logKeyId, logKeySecret);

            // 1M per packet.
            logProducerConfig.setPacketLogBytes(1024 * 1024);
            // max 1k events to cache before sending.
            logProducerConfig.setPacketLogCount(1024);
            // send a packet after 3 seconds.
            logProducerConfig.setPacketTimeout(1000 * 3);
            // 64M max buffer.
            logProducerConfig.setMaxBufferLimit(64 * 1024 * 1024);
            // only one thread process data.
            logProducerConfig.setSendThreadCount(1);
            // connection tiemout.
            logProducerConfig.setConnectTimeoutSec(10);
            // send timeout.
            logProducerConfig.setSendTimeoutSec(10);
            // 2 seconds to wait on exit.
            logProducerConfig.setDestroyFlusherWaitSec(2);
            // 2 seconds to wait on exit.
            logProducerConfig.setDestroySenderWaitSec(2);
            // compress the data.
            logProducerConfig.setCompressType(1);
            // Set TimeOffset to 3.
            logProducerConfig.setNtpTimeOffset(3);
            // max delay for old logs is 7 days.
            logProducerConfig.setMaxLogDelayTime(3600 * 24 * 7);
            // not ignore old logs.
            logProducerConfig.setDropDelayLog(0);
            // not drop data which failed to authoricate.
            logProducerConfig.setDropUnauthorizedLog(0);
            // enable persistent log factory.
            logProducerConfig.setPersistent(1);
            // persistent log file path.
            logProducerConfig.setPersistentFilePath(context.getFilesDir() + String.format("%slog_data.dat", File.separator));
            // do not enforce the wtire to disk.
            logProducerConfig.setPersistentForceFlush(0);
            // max 10 log files.
            logProducerConfig.setPersistentMaxFileCount(10);
            // max size is 1M.
            logProducerConfig.setPersistentMaxFileSize(1024 * 1024);
            // max log count in one file is 64k
            logProducerConfig.setPersistentMaxLogCount(64 * 1024);

            // The field is assigned only after every config setter has succeeded.
            producerClient = new LogProducerClient(logProducerConfig);

        } catch (LogProducerException e) {
            Log.d(OnstarAndroidSDK.logTag, OnstarStrings.create_logger_exception, e);
        }
    }

    /**
     * Builds one record for each call and queues it with addLog. It returns true once the record
     * is queued, which does not confirm delivery, and returns false only when no client exists.
     */
    @Override
    public boolean log(String eventId, Map<String, String> value) {
        if (producerClient != null) {

            com.aliyun.sls.android.producer.Log producerLog = new com.aliyun.sls.android.producer.Log();
            producerLog.putContent(OnstarStrings.game_name, staticInfo.gameName);
            producerLog.putContent(OnstarStrings.device_id, staticInfo.deviceid);
            producerLog.putContent(OnstarStrings.package_name, staticInfo.pn);
            producerLog.putContent(OnstarStrings.app_version, staticInfo.appVersion);
            producerLog.putContent(OnstarStrings.platform, staticInfo.platform);
            producerLog.putContent(OnstarStrings.idfa, staticInfo.idfa);
            producerLog.putContent(OnstarStrings.uid, staticInfo.uid);
            producerLog.putContent(OnstarStrings.idfv, staticInfo.idfv);
            producerLog.putContent(OnstarStrings.android_id, staticInfo.android_id);
            // Sends an empty attribution id when no attribution instance exists.
            producerLog.putContent(OnstarStrings.attrid, OnstarAndroidSDK.onstargetAttrInstance() == null ? "" : OnstarAndroidSDK.onstargetAttrInstance().getAttributionId());
            producerLog.putContent(OnstarStrings.session_id, staticInfo.sessionId);
            producerLog.putContent(OnstarStrings.client_ip, OnstarAndroidSDK.getClientIp());

            JsonObject valueJson = new JsonObject();
            // A null or empty map still produces a value field, holding "{}".
            if (value != null) {
                for (Map.Entry<String, String> item : value.entrySet()) {
                    String key = item.getKey();
                    String obj = item.getValue();
                    valueJson.addProperty(key, obj);
                }
            }
            producerLog.putContent(OnstarStrings.value, valueJson.toString());
            producerLog.putContent(OnstarStrings.ev, eventId);
            // Client timestamp in whole seconds, e.g. 12345 ms becomes "12".
            producerLog.putContent(OnstarStrings.client_ts, Long.toString(System.currentTimeMillis() / 1000));
            // getAndIncrement makes the first record 0 and the next 1, counting across this
            // uploader's lifetime.
            producerLog.putContent(OnstarStrings.log_index, Integer.toString(logIndex.getAndIncrement()));

            producerClient.addLog(producerLog, 0);
            return true;
        }

        return false;
    }

    @Override
    public void setUid(String newId) {
        // Only records built after this call carry the new uid; records already queued keep the
        // old one.
        staticInfo.uid = newId;
    }
}
