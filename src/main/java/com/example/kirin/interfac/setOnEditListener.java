/*
 * Callback that reports an edit action for one position to whoever implements it.
 */
package com.example.kirin.interfac;

public interface setOnEditListener {
    void OnEditListener(int position);
}
