/*
 * Base of the app's fragments. onCreateView keeps the inflated root in rootView, so setTitle and
 * setRight work only after it has run, since rootView is null before then. EventBus registration
 * is tied to the view: it starts in onCreateView after init and ends in onDestroyView.
 */
package com.example.kirin.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.example.kirin.R;
import com.example.kirin.evenbus.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the app's fragments: inflates the layout, binds the views, then runs fbv and init.
 * Events reach messageEventBus while the view exists.
 */
public abstract class BaseFragment extends Fragment {
    private View rootView;

    protected abstract int getContentResid();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false, so the container only supplies layout params and the fragment's
        // own view is returned.
        rootView = inflater.inflate(getContentResid(), container, false);
        ButterKnife.bind(this, rootView);
        fbv(rootView);
        init();
        // EventBus throws when one object registers twice, so registration is skipped if it is
        // already in place.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return rootView;
    }

    protected void fbv(View view) {
    }

    protected void init() {
    }

    public void setTitle(String title) {
        TextView tv = rootView.findViewById(R.id.tv_title);
        if (tv != null) {
            tv.setText(title);
        }
    }

    public void setRight(String text, int icon) {
        TextView tv = rootView.findViewById(R.id.tv_time);
        if (tv != null) {
            tv.setText(text);
            // The icon goes to the right of the text, and an icon of 0 leaves no drawable.
            tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(MessageEvent messageEvent) {
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
