// Stand-in for the SDK's hot-fix hook type; no patch is loaded here.
package com.xiaomi.gamecenter.sdk.robust;

public interface ChangeQuickRedirect {
}
