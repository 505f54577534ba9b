// Stand-in for exomedia (com.devbrackets.android.exomedia, served by no registry here): the listener VideoPlayActivity sets.
package com.devbrackets.android.exomedia.listener;

public interface OnPreparedListener {
    void onPrepared();
}
