/*
 * Starts and steers SocketService from elsewhere in the app. createIntent builds the service
 * intent and adds the rider only if setUser was called first. Ride changes are not passed directly
 * but posted as StartRide and LeaveRide bus events, which SocketService subscribes to.
 */
package com.cyvelia.brunei.rider.socket;

import android.content.Context;
import android.content.Intent;

import com.cyvelia.brunei.core.bus.ApplicationBus;
import com.cyvelia.brunei.core.domain.model.Ride;
import com.cyvelia.brunei.core.domain.model.User;
import com.cyvelia.brunei.core.socket.BaseSocketServiceManager;
import com.cyvelia.brunei.rider.bus.event.LeaveRide;
import com.cyvelia.brunei.rider.bus.event.StartRide;

import javax.inject.Inject;

public class SocketServiceManager extends BaseSocketServiceManager{

	Ride ride;
	
	User user;
	
	@Inject
	public SocketServiceManager(Context context, ApplicationBus bus) {
		mContext = context;
		applicationBus = bus;
	}
	
	@Override
	public Intent createIntent() {
		Intent intent = new Intent(mContext, SocketService.class);
		if (user != null) {
			intent.putExtra(SocketService.ARG_RIDER, user);
		}
		return intent;
	}
	
	public void setRide(Ride ride) {
		this.ride = ride;
		// Posted even when ride is null; SocketManager then joins no room.
		applicationBus.post(new StartRide(ride));
	}
		
	public void leaveRide() {
		applicationBus.post(new LeaveRide());
	}
	
	public void setUser(User user) {
		this.user = user;
	}
}
