/*
 * Runs onFinish after a fixed delay, either once or repeatedly, by means of a Handler message.
 * start posts the message; the handler then calls onFinish and, when repeat is set, posts the next
 * message. cancel sets a flag and removes any pending message. The handler, start and cancel all
 * lock the Timer instance, so a cancel cannot interleave with a tick in progress.
 */
package cn.zenmedor.edr_s.utils;

import android.os.Handler;
import android.os.Message;

public abstract class Timer {

    private final long mCountdownInterval;

    private static final int MSG = 1;

    private boolean repeat;

    // handles counting down
    private Handler mHandler = new Handler() {
        // A Handler created without a Looper argument binds to the thread that constructs the
        // Timer, so onFinish runs on that thread.
        @Override
        public void handleMessage(Message msg) {

            synchronized (Timer.this) {
                // Needed because a message already dequeued when cancel ran would otherwise still
                // fire.
                if (mCancelled) {
                    return;
                }

                onFinish();

                if (repeat) {
                    // Each repeat is scheduled after onFinish returns, so a slow onFinish
                    // lengthens the period.
                    sendMessageDelayed(obtainMessage(MSG), mCountdownInterval);
                }
            }
        }
    };

    private boolean mCancelled = false;

    /**
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onFinish()} callbacks.
     */
    public Timer(long countDownInterval, boolean repeat) {
        mCountdownInterval = countDownInterval;
        this.repeat = repeat;
    }

    /**
     * Cancel the countdown.
     */
    public synchronized final void cancel() {
        mCancelled = true;
        mHandler.removeMessages(MSG);
    }

    /**
     * Start the countdown.
     */
    public synchronized final Timer start() {
        mCancelled = false;
        // Does not remove a pending message, so calling start twice without cancel queues two
        // ticks.
        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG), mCountdownInterval);
        return this;
    }


    /**
     * Callback fired when millis finished.
     */
    public abstract void onFinish();
}
