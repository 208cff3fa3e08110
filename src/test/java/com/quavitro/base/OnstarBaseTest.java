package com.quavitro.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.google.gson.Gson;
import com.quavitro.base.attribution.OnstarCustomEvent;
import com.quavitro.base.log.OnstarThirdUploadLogger;
import com.quavitro.base.log.OnstarThirdUploadLoggerService;
import com.quavitro.base.log.QuaviTroUploadService;
import com.quavitro.base.log.QuaviTroUploader;
import com.quavitro.base.util.OnstarStrings;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnstarBaseTest {

    @Test
    public void configTokenDecryptsToItsJson() throws Exception {
        String json = "{\"gameName\":\"g1\",\"gameUrl\":\"127.0.0.1:8080\",\"debug\":true,"
                + "\"androidToponRewardMap\":{\"p1\":\"u1\"}}";
        String key = OnstarStrings.onstar_decrypt_key;
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.substring(0, 16).getBytes(StandardCharsets.UTF_8), "AES"));
        String token = Base64.encodeToString(cipher.doFinal(json.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);

        String decoded = OnstarUtils.onstardecodeAESToString(token, key);
        assertEquals(json, decoded);
        QuaviTroConfig config = new Gson().fromJson(decoded, QuaviTroConfig.class);
        assertEquals("127.0.0.1:8080", config.gameUrl);
        assertTrue(config.debug);
        assertEquals("u1", config.androidToponRewardMap.get("p1"));

        // A cut token, text that is not Base64, and a key under 16 characters all give "".
        assertEquals("", OnstarUtils.onstardecodeAESToString(token.substring(0, token.length() - 4), key));
        assertEquals("", OnstarUtils.onstardecodeAESToString("not a token!", key));
        assertEquals("", OnstarUtils.onstardecodeAESToString(token, key.substring(0, 15)));
    }

    @Test
    public void onstarlogReachesTheInstalledUploader() {
        QuaviTroUploadService.onstarsetUploader(null);
        assertFalse(QuaviTroUploadService.onstarlog("ev", Collections.singletonMap("k", "v")));

        List<String> got = new ArrayList<>();
        QuaviTroUploadService.onstarsetUploader(new QuaviTroUploader() {
            @Override
            public boolean log(String eventId, Map<String, String> value) {
                got.add(eventId + "=" + value);
                return true;
            }

            @Override
            public void setUid(String newId) {
                got.add("uid=" + newId);
            }
        });
        assertTrue(QuaviTroUploadService.onstarlog("ev", Collections.singletonMap("k", "v")));
        QuaviTroUploadService.onstarsetUid("42");
        assertEquals(List.of("ev={k=v}", "uid=42"), got);
        QuaviTroUploadService.onstarsetUploader(null);
    }

    @Test
    public void thirdPartyLoggerGetsEventsAtItsLevel() {
        List<String> got = new ArrayList<>();
        OnstarThirdUploadLoggerService.onstarregister(new OnstarThirdUploadLogger() {
            public void onstarlogCustom(String eventName, Map<String, String> logs) {
                got.add(eventName + "=" + logs);
            }

            public void onstarlogCustomWithEvent(OnstarCustomEvent event) {
                got.add(event.eventName);
            }

            public void onstaradShow(String adType, String platform, String network, String format, String unitId, double revenue) {
            }

            public void onstargameStart() {
            }

            public void onstarregisterEvent() {
            }

            public void onstarlogin() {
                got.add("login");
            }

            public void onstarinitCheckout(double price, String currency, String itemId) {
            }

            public void onstaraddToCart(double price, String currency, String itemId) {
            }
        }, 1);
        OnstarThirdUploadLoggerService.onstarlevel(1);
        OnstarThirdUploadLoggerService.onstarlogCustom("buy", Collections.singletonMap("k", "v"));
        OnstarThirdUploadLoggerService.onstarlogin();
        OnstarThirdUploadLoggerService.onstarlogCustomWithEvent(
                new OnstarCustomEvent.OnstarCustomEventBuilder().withEventName("tagged").build());
        // Above the logger's own level, nothing reaches it.
        OnstarThirdUploadLoggerService.onstarlevel(2);
        OnstarThirdUploadLoggerService.onstarlogCustom("lost", Collections.singletonMap("k", "v"));
        OnstarThirdUploadLoggerService.onstarlogin();
        OnstarThirdUploadLoggerService.onstarlogCustomWithEvent(
                new OnstarCustomEvent.OnstarCustomEventBuilder().withEventName("dropped").build());
        OnstarThirdUploadLoggerService.onstarlevel(0);
        assertEquals(List.of("buy={k=v}", "login", "tagged"), got);
    }
}
