/*
 * Robolectric tests of u4's logging calls: each helper clears ShadowLog, calls u4 with tag "t" and
 * reads back the captured entries' levels or message lengths, so a result holds only that call's
 * output.
 */
package com.miui.zeus.mimo.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.miui.zeus.mimo.sdk.utils.MimoSdkInitHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class u4Test {
    private static List<Integer> levelsLogged(boolean debugOn) {
        ShadowLog.clear();
        // Sets the stub's static flag directly, and it stays set afterwards; pieceLengths does not
        // depend on it because it uses only b, which the test expects to log with debug off too.
        MimoSdkInitHolder.debugOn = debugOn;
        u4.b("t", "error");
        u4.f("t", "warn");
        u4.d("t", "info");
        u4.a("t", "debug");
        u4.e("t", "verbose");
        return ShadowLog.getLogs().stream().map(log -> log.type).collect(Collectors.toList());
    }

    private static List<Integer> pieceLengths(int messageLength) {
        ShadowLog.clear();
        u4.b("t", "x".repeat(messageLength));
        return ShadowLog.getLogs().stream().map(log -> log.msg.length()).collect(Collectors.toList());
    }

    @Test
    public void debugOnLogsEveryLevelAndOffOnlyErrorsAndWarnings() {
        assertEquals(List.of(Log.ERROR, Log.WARN, Log.INFO, Log.DEBUG, Log.VERBOSE), levelsLogged(true));
        assertEquals(List.of(Log.ERROR, Log.WARN), levelsLogged(false));
    }

    @Test
    public void longMessageIsLoggedIn3000CharacterPieces() {
        // 7000 characters give 3000, 3000 and 1000; 6000 gives exactly two pieces, with no empty
        // third.
        assertEquals(List.of(3000, 3000, 1000), pieceLengths(7000));
        assertEquals(List.of(3000, 3000), pieceLengths(6000));
    }

    @Test
    public void throwableIsLoggedWithoutIpAddresses() {
        ShadowLog.clear();
        u4.b("t", "failed", new Exception("connect to 10.0.0.1 refused"));
        String message = ShadowLog.getLogs().get(0).msg;
        // The address is cut out but the spaces around it stay, hence the double space.
        assertTrue(message.startsWith("failed\njava.lang.Exception: connect to  refused"));
        assertFalse(message.contains("10.0.0.1"));
    }
}
