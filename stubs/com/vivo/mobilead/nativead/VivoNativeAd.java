/* Stand-in for the vivo ad SDK (not the real one): a native ad; the app only names the type. */
package com.vivo.mobilead.nativead;

public interface VivoNativeAd {
}
