// Stand-in for the in-app ad SDK's main ad class, which is not rebuilt here; the app only declares a field of it.
package com.teayokr.xcjokjc85352;

public class MA {
}
