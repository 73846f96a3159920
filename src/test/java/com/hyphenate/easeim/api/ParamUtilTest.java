/*
 * Checks ParamUtil.getCommonEncryptMap on a map with one real, one empty and one null value. The
 * empty and null pairs must be dropped, the kept uid must appear, and checkCode is rebuilt here
 * independently and compared.
 */
package com.hyphenate.easeim.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.hyphenate.easeim.util.Env;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class ParamUtilTest {

    @Test
    public void signsTheSortedNonEmptyPairsAndDropsEmptyOnes() throws Exception {
        // Env must be set up before the uid is kept and read into the signed map.
        Env.init(RuntimeEnvironment.getApplication());
        Env.getEnv().keepUid("u7");
        Map<String, String> params = ParamUtil.getEmptyParam();
        params.put("mobile", "13800000000");
        params.put("type", "");
        params.put("city", null);

        Map<String, String> signed = ParamUtil.getCommonEncryptMap(params);

        assertFalse(signed.containsKey("type"));
        assertFalse(signed.containsKey("city"));
        assertEquals("u7", signed.get("uid"));
        // checkCode is the SHA-1 of the kept pairs in key order, then the private key
        StringBuilder plain = new StringBuilder();
        // TreeSet yields the keys in natural string order, the order the signed text is built in.
        for (String key : new TreeSet<>(signed.keySet())) {
            if (!key.equals("checkCode")) {
                plain.append(key).append('=').append(signed.get(key)).append('&');
            }
        }
        plain.append("private=YOUR_COMMON_KEY");
        byte[] digest = MessageDigest.getInstance("SHA-1").digest(plain.toString().getBytes(StandardCharsets.UTF_8));
        // %040x pads to the 40 hex digits of a 20-byte SHA-1, since BigInteger drops leading
        // zeros.
        assertEquals(String.format("%040x", new BigInteger(1, digest)), signed.get("checkCode"));
    }
}
