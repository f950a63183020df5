package com.example.kirin.interfac;

/**
 * Callback that receives the position (or the dialog choice) that was tapped.
 */
public interface setOnItemClickListener {
    void OnItemClickListener(int position);
}
