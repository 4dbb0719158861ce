/*
 * Static logging helper over android.util.Log. Each method first asks PatchProxy whether a patch
 * handles the call and returns its result if so; otherwise it compares logLevel() with its own
 * threshold. Tags come from a(String), which combines the prefix and app tag set by a(Context,
 * String[, boolean]) with the caller's title and the current thread, so the setup call must come
 * first for tags to carry the prefix. Two-argument overloads split long text through
 * logInSegments, while Throwable overloads append a stack trace with IP addresses replaced.
 * Letters map to levels: b is error, f and three-argument e warn, c and two-argument d info, a
 * debug, two-argument e and three-argument d verbose.
 */
package com.miui.zeus.mimo.sdk;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;

import com.miui.zeus.mimo.sdk.utils.MimoSdkInitHolder;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.robust.PatchProxyResult;

public class u4 {
    /**
     * Chunk size for logInSegments: text is written in pieces of at most 3000 characters so each
     * entry stays under logcat's per-entry size limit.
     */
    private static final int MAX_SEGMENT_LENGTH = 3000; // 分段最大长度
    /**
     * Patch hook consulted by PatchProxy.proxy at the top of every method; when the result reports
     * isSupported, the patched behaviour replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    // 日志级别
    private static final int LEVEL_ERROR = 0;
    /**
     * A message is written when logLevel() is at least its level, so a higher number means more
     * verbose output.
     */
    private static final int LEVEL_WARN = 1;
    private static final int LEVEL_INFO = 2;
    private static final int LEVEL_DEBUG = 3;
    private static final int LEVEL_VERBOSE = 4;
    private static final String MAIN_THREAD_NAME =
            mimo_1011.s.s.s.d(new byte[]{}, "");
    /**
     * Captured once at class load; a(String) compares the current thread's id against it to label
     * main-thread messages.
     */
    private static long mainThreadId = Looper.getMainLooper().getThread().getId();

    /**
     * Shortened package name; it stays unset until a(Context, String, boolean) gets a non-null
     * context with addAppTag true, and a(String) omits it while empty.
     */
    private static String appTag;
    private static String tagPrefix =
            mimo_1011.s.s.s.d(new byte[]{}, "");

    private static int logLevel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 2619,
                new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Debug mode returns 1000, above every level constant, so all messages pass; otherwise
        // only error (0) and warn (1) messages pass.
        if (MimoSdkInitHolder.isDebugOn()) {
            return 1000;
        } else {
            return LEVEL_WARN;
        }
    }

    public static void b(String title, String text) {
        if (PatchProxy.proxy(new Object[]{title, text}, null, changeQuickRedirect, true, 2625,
                new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
        // Unpatched logLevel() is 1 or 1000, so error messages are always written.
        if (logLevel() >= LEVEL_ERROR) {

            logInSegments(a(title), text, LEVEL_ERROR);
        }
    }

    public static void c(String title, String text, Throwable tr) {
        if (PatchProxy.proxy(new Object[]{title, text, tr}, null, changeQuickRedirect, true, 2630,
                new Class[]{String.class, String.class, Throwable.class}, void.class).isSupported) {
            return;
        }
        if (logLevel() >= LEVEL_INFO) {
            Log.i(a(title), withStackTrace(text, tr));
        }
    }

    public static void d(String title, String text) {
        if (PatchProxy.proxy(new Object[]{title, text}, null, changeQuickRedirect, true, 2629,
                new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
        if (logLevel() >= LEVEL_INFO) {

            logInSegments(a(title), text, LEVEL_INFO);
        }
    }

    public static void e(String title, String text, Throwable tr) {
        if (PatchProxy.proxy(new Object[]{title, text, tr}, null, changeQuickRedirect, true, 2628,
                new Class[]{String.class, String.class, Throwable.class}, void.class).isSupported) {
            return;
        }
        if (logLevel() >= LEVEL_WARN) {
            Log.w(a(title), withStackTrace(text, tr));
        }
    }

    public static void f(String title, String text) {
        if (PatchProxy.proxy(new Object[]{title, text}, null, changeQuickRedirect, true, 2627,
                new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
        if (logLevel() >= LEVEL_WARN) {

            logInSegments(a(title), text, LEVEL_WARN);
        }
    }

    public static void a(Context context, String tag) {
        if (PatchProxy.proxy(new Object[]{context, tag}, null, changeQuickRedirect, true, 2620,
                new Class[]{Context.class, String.class}, void.class).isSupported) {
            return;
        }
        // Defaults to attaching the app tag.
        a(context, tag, true);
    }

    public static void a(Context context, String tag, boolean addAppTag) {
        if (PatchProxy.proxy(new Object[]{context, tag, addAppTag ? (byte) 1 : (byte) 0}, null,
                changeQuickRedirect, true, 2621, new Class[]{Context.class, String.class, boolean.class},
                void.class).isSupported) {
            return;
        }
        // A null context or a false addAppTag leaves appTag as it was, but tagPrefix is replaced
        // in every case.
        if (null != context && addAppTag) {
            appTag = shortPackageName(context.getPackageName(),
                    mimo_1011.s.s.s.d(new byte[]{}, ""));
        }
        tagPrefix = tag;
    }

    public static void b(String title, String text, Throwable tr) {
        if (PatchProxy.proxy(new Object[]{title, text, tr}, null, changeQuickRedirect, true, 2626,
                new Class[]{String.class, String.class, Throwable.class}, void.class).isSupported) {
            return;
        }
        if (logLevel() >= LEVEL_ERROR) {
            Log.e(a(title), withStackTrace(text, tr));
        }
    }
    private static String shortPackageName(String pn, String prefix) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{pn, prefix}, null, changeQuickRedirect, true, 2634,
                new Class[]{String.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Returns pn unchanged when prefix is absent; otherwise it returns the text starting one
        // character past the last occurrence of prefix, e.g. pn "a.b.c" with prefix "." gives "c".
        // Returns null if either string is empty.
        if (!TextUtils.isEmpty(pn) && !TextUtils.isEmpty(prefix)) {
            if (!pn.contains(prefix)) {
                return pn;
            } else {
                return pn.substring(pn.lastIndexOf(prefix) + 1);
            }
        } else {
            return null;
        }
    }

    public static void d(String title, String text, Throwable tr) {
        if (PatchProxy.proxy(new Object[]{title, text, tr}, null, changeQuickRedirect, true, 2632,
                new Class[]{String.class, String.class, Throwable.class}, void.class).isSupported) {
            return;
        }
        if (logLevel() >= LEVEL_VERBOSE) {
            Log.v(a(title), withStackTrace(text, tr));
        }
    }

    public static void e(String title, String text) {
        if (PatchProxy.proxy(new Object[]{title, text}, null, changeQuickRedirect, true, 2631,
                new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
        if (logLevel() >= LEVEL_VERBOSE) {

            logInSegments(a(title), text, LEVEL_VERBOSE);
        }
    }

    public static void a(String format, Object... args) {
        if (PatchProxy.proxy(new Object[]{format, args}, null, changeQuickRedirect, true, 2622,
                new Class[]{String.class, Object[].class}, void.class).isSupported) {
            return;
        }
        if (logLevel() >= LEVEL_DEBUG) {
            // A null args array logs nothing; null elements are skipped and the rest are joined
            // with no separator, then logged at debug level with format as the tag title.
            if (args != null) {
                StringBuilder sbd = new StringBuilder();
                for (Object arg : args) {
                    if (arg != null) {
                        sbd.append(arg.toString());
                    }
                }
                a(format, sbd.toString());
            }
        }
    }

    public static void a(String tag, String msg) {
        if (PatchProxy.proxy(new Object[]{tag, msg}, null, changeQuickRedirect, true, 2623,
                new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
        if (logLevel() >= LEVEL_DEBUG) {

            logInSegments(a(tag), msg, LEVEL_DEBUG);
        }
    }

    public static void a(String tag, String msg, Throwable tr) {
        if (PatchProxy.proxy(new Object[]{tag, msg, tr}, null, changeQuickRedirect, true, 2624,
                new Class[]{String.class, String.class, Throwable.class}, void.class).isSupported) {
            return;
        }
        if (logLevel() >= LEVEL_DEBUG) {
            Log.d(a(tag), withStackTrace(msg, tr));
        }
    }

    private static void logInSegments(String tag, String text, int priority) {
        if (PatchProxy.proxy(new Object[]{tag, text, priority}, null, changeQuickRedirect, true, 2633,
                new Class[]{String.class, String.class, int.class}, void.class).isSupported) {
            return;
        }
        // 按最大长度分段
        if (TextUtils.isEmpty(text)) return;

        int totalLength = text.length();
        int start = 0;
        int end;

        // The loop runs length/3000 + 1 times: 6500 characters give chunks 0-3000, 3000-6000 and
        // 6000-6500, while exactly 6000 gives a last pass with start equal to end, which the start
        // < end check skips.
        int segmentCount = (text.length() / MAX_SEGMENT_LENGTH);
        for (int index = 0; index <= segmentCount; index++) {
            start = index * MAX_SEGMENT_LENGTH;
            end = Math.min(totalLength, (index + 1) * MAX_SEGMENT_LENGTH);
            if (start < end) {
                String currentText = text.substring(start, end);
                // A priority outside the five levels writes nothing.
                switch (priority) {
                    case LEVEL_ERROR:
                        Log.e(tag, currentText);
                        break;
                    case LEVEL_WARN:
                        Log.w(tag, currentText);
                        break;
                    case LEVEL_INFO:
                        Log.i(tag, currentText);
                        break;
                    case LEVEL_DEBUG:
                        Log.d(tag, currentText);
                        break;
                    case LEVEL_VERBOSE:
                        Log.v(tag, currentText);
                        break;
                }
            }
        }
    }

    public static String a(String title) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{title}, null, changeQuickRedirect, true, 2635,
                new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Thread label: the main-thread constant on the main thread, otherwise the thread name, or
        // the numeric thread id when the name is empty.
        String tid = mainThreadId == Thread.currentThread().getId() ? MAIN_THREAD_NAME :
                TextUtils.isEmpty(Thread.currentThread()
                        .getName()) ? String.valueOf(Thread.currentThread().getId()) : Thread.currentThread().getName();
        StringBuilder sb = new StringBuilder();
        // Tag order is tagPrefix, then title, then appTag if set, then the thread label, joined by
        // constant separators.
        sb.append(tagPrefix)
                .append(mimo_1011.s.s.s.d(new byte[]{}, ""))
                .append(title)
                .append(mimo_1011.s.s.s.d(new byte[]{}, ""));
        if (!TextUtils.isEmpty(appTag)) {
            sb.append(appTag).append(mimo_1011.s.s.s.d(new byte[]{}, ""));
        }
        sb.append(mimo_1011.s.s.s.d(new byte[]{}, "")).append(tid)
                .append(mimo_1011.s.s.s.d(new byte[]{}, ""));
        return sb.toString();
    }
    private static String withStackTrace(String text, Throwable tr) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{text, tr}, null, changeQuickRedirect, true, 2636,
                new Class[]{String.class, Throwable.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Text and trace are joined by a newline; a null text becomes "null" through string
        // concatenation.
        return text + "\n" + a(tr);
    }

    public static String a(Throwable tr) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tr}, null, changeQuickRedirect, true, 2637,
                new Class[]{Throwable.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Every Patterns.IP_ADDRESS match in the stack trace text is replaced with a constant
        // string before it is logged.
        return Patterns.IP_ADDRESS.matcher(Log.getStackTraceString(tr))
                .replaceAll(mimo_1011.s.s.s.d(new byte[]{}, ""));
    }

}
