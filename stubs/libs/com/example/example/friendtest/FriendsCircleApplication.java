/* Stand-in for the friends-circle module's application class (not served): only the members this app uses. */
package com.example.example.friendtest;

import android.app.Application;
import android.content.Context;

public class FriendsCircleApplication extends Application {
    public static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
    }
}
