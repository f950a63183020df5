/*
 * Wires FeedbackActivity's views. The constructor looks up etFeedback and tv_push in the source
 * view and fails if either is missing. It attaches a debouncing click listener that forwards to
 * onViewClicked, and unbind clears those references.
 */
package com.example.kirin.page.helpPage;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.kirin.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;

    private View tvPushView;

    /**
     * Uses the activity window's decor view as the root for both lookups.
     */
    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;

        View view;
        target.etFeedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'etFeedback'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_push, "method 'onViewClicked'");
        tvPushView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FeedbackActivity target = this.target;
        // The first unbind nulls target, so a second call throws here instead of clearing views
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etFeedback = null;

        tvPushView.setOnClickListener(null);
        tvPushView = null;
    }
}
