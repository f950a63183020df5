/*
 * Keeps at most one polling runnable on the main-looper handler. setTask cancels any earlier run,
 * and stopTask both cancels and clears task. Each run schedules its successor before it queries,
 * so polling goes on without waiting for answers. Answers whose runnable is no longer the current
 * task are dropped. lastStatus starts at -1 and is not reset by setTask or stopTask.
 */
package com.example.kirin.thread;

import android.os.Handler;
import android.os.Looper;

import com.example.kirin.bean.AppPayResultResultBean;
import com.example.kirin.evenbus.MessageEvent;
import com.example.kirin.util.RetrofitUtil;
import com.example.kirin.util.StatusUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Polls the pay query on the main looper every 2 s until the order is paid (0) or failed (2).
 * Each new pay status (0 paid, 1 and 3 waiting, 2 failed) is posted as "orderPayQuery".
 */
public class AppPayThread {
    /**
     * This is the delay in milliseconds between the start of one query and the start of the next.
     */
    private static final long INTERVAL = 2000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable task;
    /**
     * No pay status is -1, so the first answer always posts an event.
     */
    private int lastStatus = -1;

    public void setTask(final String order_no, final String ship_dealer_code) {
        stopTask();
        task = new Runnable() {
            @Override
            public void run() {
                // The runnable is captured here so the answer can tell whether it still belongs to
                // the current task.
                final Runnable self = this;
                // Rescheduling before the request means a slow answer can still be pending when
                // the next query starts.
                handler.postDelayed(this, INTERVAL);
                new RetrofitUtil().orderPayQuery(StatusUtil.TRADE_TYPE, order_no, StatusUtil.CLIENT_TYPE, ship_dealer_code, StatusUtil.PAY_MODE, new RetrofitUtil.onListener() {
                    @Override
                    public void OnListener(Object o) {
                        AppPayResultResultBean bean = (AppPayResultResultBean) o;
                        // task differs from self after stopTask or a newer setTask, so late
                        // answers from an old order change nothing.
                        if (task != self || bean == null || bean.getData() == null) {
                            return;
                        }
                        int status = bean.getData().getPay_status();
                        // Paid and failed end the polling, but the event below still posts that
                        // final status.
                        if (status == 0 || status == 2) {
                            stopTask();
                        }
                        // Only changes are posted. For example, answers 1, 1, 3, 0 post 1, 3 and
                        // 0.
                        if (status != lastStatus) {
                            lastStatus = status;
                            MessageEvent event = new MessageEvent();
                            event.setString("orderPayQuery");
                            event.setOrderPayType(status);
                            EventBus.getDefault().post(event);
                        }
                    }
                });
            }
        };
        // The first query runs on the next loop of the main looper, not after 2 s.
        handler.post(task);
    }

    public void stopTask() {
        if (task != null) {
            // This removes only the pending delayed run. An answer already in flight is discarded
            // by the task check.
            handler.removeCallbacks(task);
        }
        task = null;
    }
}
