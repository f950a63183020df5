package com.example.kirin.interfac;

/**
 * Callback that receives the position of the item to delete (or pick).
 */
public interface setOnDeleteListener {
    void OnDeleteListener(int position);
}
