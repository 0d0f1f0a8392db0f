/*
 * Android service that owns the rider's SocketManager and connects it to the application bus.
 * Injection fills the manager and registers the service as its listener. Each start command passes
 * the rider from the intent on before the base class handles the start. Socket events are reposted
 * as bus events, and StartRide and LeaveRide bus events are routed back into the manager's ride
 * room handling.
 */
package com.cyvelia.brunei.rider.socket;

import android.content.Intent;

import com.cyvelia.brunei.core.bus.event.DriverReceivedCashEvent;
import com.cyvelia.brunei.core.domain.model.Address;
import com.cyvelia.brunei.core.domain.model.Ride;
import com.cyvelia.brunei.core.domain.model.User;
import com.cyvelia.brunei.core.socket.BaseSocketManager;
import com.cyvelia.brunei.core.socket.BaseSocketService;
import com.cyvelia.brunei.rider.bus.event.DriverPositionUpdated;
import com.cyvelia.brunei.rider.bus.event.LeaveRide;
import com.cyvelia.brunei.rider.bus.event.RequestChangeCardOrPayByCash;
import com.cyvelia.brunei.rider.bus.event.StartRide;
import com.cyvelia.brunei.rider.core.Dart;
import com.cyvelia.brunei.rider.internal.di.HasComponent;
import com.cyvelia.brunei.rider.internal.di.component.ApplicationComponent;
import com.cyvelia.brunei.rider.internal.di.component.DaggerSocketComponent;
import com.cyvelia.brunei.rider.internal.di.component.SocketComponent;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

public class SocketService extends BaseSocketService implements HasComponent<SocketComponent>, SocketManager.OnEventListener{

	public static final String TAG = "SocketService";
	
	/**
	 * Intent extra key for the rider, written by SocketServiceManager.createIntent.
	 */
	public static final String ARG_RIDER = "arg_rider";

	@Inject
	protected SocketManager socketManager;

	private SocketComponent mComponent;

	@Override
	protected void initializeInjector() {
		// This must run first, because the listener call below needs socketManager to be set.
		getApplicationComponent().inject(this);
		mComponent = DaggerSocketComponent.builder().applicationComponent(getApplicationComponent()).build();
		socketManager.setOnEventListener(this);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent, or an intent without the extra, sets the user to null.
		socketManager.setUser(getRider(intent));
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Skipped when injection has not set the manager.
		if (socketManager != null) {
			socketManager.disconnect();
		}
	}

	@Override
	protected BaseSocketManager getSocketManager() {
		return socketManager;
	}

	/**
	 * The listener methods below repost each socket event unchanged on the application bus.
	 */
	@Override
	public void onDriverPositionUpdated(Address address) {
		applicationBus.post(new DriverPositionUpdated(address));
	}

	@Override
	public void onDriverReceivedCash(Ride ride) {
		applicationBus.post(new DriverReceivedCashEvent(ride));
	}

	@Override
	public void onRequestChangeCardOrPayByCash() {
		applicationBus.post(new RequestChangeCardOrPayByCash());
	}

	@Override
	public SocketComponent getComponent() {
		return mComponent;
	}

	/**
	 * StartRide events posted by SocketServiceManager arrive here and make the manager join the
	 * ride's room.
	 */
	@Subscribe
	public void startRideSubscriber(StartRide startRideEvent) {
		if (socketManager != null) {
			socketManager.setRide(startRideEvent.getRide());
		}
	}

	/**
	 * LeaveRide events arrive here and make the manager leave the current ride room and clear the
	 * ride.
	 */
	@Subscribe
	public void leaveRideSubsscriber(LeaveRide leaveRideEvent) {
		if (socketManager != null) {
			socketManager.leaveCurrentRide();
		}
	}

	protected ApplicationComponent getApplicationComponent() {
		return ((Dart) getApplication()).getApplicationComponent();
	}

	private User getRider(Intent intent) {
		// The cast assumes the extra was stored as a User, which is how SocketServiceManager
		// writes it.
		return intent == null ? null : (User) intent.getParcelableExtra(ARG_RIDER);
	}

}
