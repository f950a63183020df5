package com.example.kirin.interfac;

/**
 * Callback that receives a number (change or button code) and the item index it concerns.
 */
public interface setOnNumChangeListener {
    void OnNumChangeListener(int num, int index);
}
