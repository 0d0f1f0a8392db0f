/*
 * Frame layout that reports the start and end of a touch gesture to a listener without consuming
 * the event.
 */
package com.cyvelia.brunei.core.view.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class TouchableWrapper extends FrameLayout {

    private OnTouchListener onTouchListener;

    public TouchableWrapper(Context context) {
        super(context);
    }

    public void setTouchListener(OnTouchListener listener) {
        onTouchListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN and ACTION_UP reach the listener, while moves and other actions pass
        // through untouched.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if(onTouchListener != null) {
                    onTouchListener.onTouch();
                }
                break;

            case MotionEvent.ACTION_UP:
                if(onTouchListener != null) {
                    onTouchListener.onRelease();
                }
                break;
        }
        // Always forwards to the framework so children still receive and may handle the event,
        // because the listener only observes it.
        return super.dispatchTouchEvent(event);
    }

    public interface OnTouchListener {
        void onTouch();
        void onRelease();
    }
}
