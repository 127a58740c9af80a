/* Stand-in for the turntable view's listener (not served), under its obfuscated name. */
package com.turntableview;

public interface a {
    void onStart();

    void a(int which, String result);
}
