package com.example.kirin.interfac;

/**
 * Callback that receives the title of the tapped switcher text.
 */
public interface setOnSwitchClickListener {
    void onClick(String title);
}
