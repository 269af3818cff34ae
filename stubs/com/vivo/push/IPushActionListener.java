// Stand-in for the Vivo push SDK's IPushActionListener (not served): the turnOnPush result callback.
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
