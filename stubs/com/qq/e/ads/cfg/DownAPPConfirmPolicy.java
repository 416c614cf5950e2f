// Stand-in for the GDT (Tencent) ad SDK for this build.
package com.qq.e.ads.cfg;

public enum DownAPPConfirmPolicy {
    NOConfirm
}
