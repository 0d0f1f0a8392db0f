/*
 * An Android Service that hosts a socket manager and republishes its ride events on the
 * application bus. onCreate runs the subclass injector before registering with the bus, because
 * applicationBus is only set by injection. onStartCommand then opens the connection, and each
 * listener callback wraps its value in the matching bus event. onDestroy only unregisters from the
 * bus.
 */
package com.cyvelia.brunei.core.socket;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import com.cyvelia.brunei.core.bus.ApplicationBus;
import com.cyvelia.brunei.core.bus.event.ConnectErrorEvent;
import com.cyvelia.brunei.core.bus.event.FutureRideStartEvent;
import com.cyvelia.brunei.core.bus.event.InfoMessageEvent;
import com.cyvelia.brunei.core.bus.event.RideCanceledEvent;
import com.cyvelia.brunei.core.bus.event.RideStatusUpdated;
import com.cyvelia.brunei.core.domain.model.InfoMessage;
import com.cyvelia.brunei.core.domain.model.Ride;
import com.cyvelia.brunei.core.helper.location.LastLocation;

import javax.inject.Inject;

public abstract class BaseSocketService extends Service implements BaseSocketManager.RideEventListener {
    public static final String TAG = "SocketService";

    @Inject
    protected ApplicationBus applicationBus;

    @Inject
    protected LastLocation mLastLocation;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // A started service only; returning null means clients cannot bind to it.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initializeInjector();
        if (applicationBus != null) {
            applicationBus.register(this);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(TAG, "Socket Start");
        // Every start command calls connect again. START_STICKY asks the system to recreate the
        // service after it is killed, possibly with a null intent, which this method does not
        // read.
        if (getSocketManager() != null) {
            getSocketManager().connect();
        }
        return START_STICKY;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "Socket Destroy");
        if (applicationBus != null) {
            applicationBus.unregister(this);
        }
    }

    @Override
    public void onStatusUpdated(Ride appointment) {
        if (applicationBus != null) {
            applicationBus.post(new RideStatusUpdated(appointment));
        }
    }

    @Override
    public void onRideCanceled(String cause) {
        if (applicationBus != null) {
            applicationBus.post(new RideCanceledEvent(cause));
        }
    }

    @Override
    public void onConnectionError() {
        if (applicationBus != null) {
            // No error detail reaches this callback, so the event carries null.
            applicationBus.post(new ConnectErrorEvent(null));
        }
    }

    @Override
    public void onInfoMessage(InfoMessage message) {
        if (applicationBus != null) {
            applicationBus.post(new InfoMessageEvent(message));
        }
    }

    @Override
    public void onFutureRideStart(InfoMessage message) {
        if (applicationBus != null) {
            applicationBus.post(new FutureRideStartEvent(message));
        }
    }

    protected abstract BaseSocketManager getSocketManager();

    protected abstract void initializeInjector();

}
