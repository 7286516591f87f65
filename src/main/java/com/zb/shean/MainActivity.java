/*
 * Shows the activity_main layout with MainFragment as root fragment and listens on the default
 * EventBus from onCreate until onDestroy, so a FinishMainEvent finishes the activity only while it
 * is alive.
 */
package com.zb.shean;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.zb.shean.base.BaseActivity;
import com.zb.shean.event.FinishMainEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The main screen: hosts MainFragment and its four tabs; closes on FinishMainEvent (logout).
 */
public class MainActivity extends BaseActivity {

    public static void startAt(FragmentActivity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        EventBus.getDefault().register(this);
        loadRootFragment(R.id.fl_container, MainFragment.newInstance());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode runs finish() on the UI thread, whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishEvent(FinishMainEvent event) {
        finish();
    }
}
