/*
 * Rider-side socket client built on BaseSocketManager. It attaches three server event handlers
 * before connecting and removes them before disconnecting. On connect it joins a room named after
 * the user, and setRide joins a room named after the ride. Each incoming event is parsed from its
 * first argument and handed to the one OnEventListener, which is also returned to the base class
 * as its ride event listener.
 */
package com.cyvelia.brunei.rider.socket;

import android.util.Log;

import com.cyvelia.brunei.core.bus.ApplicationBus;
import com.cyvelia.brunei.core.domain.model.Address;
import com.cyvelia.brunei.core.domain.model.Ride;
import com.cyvelia.brunei.core.domain.model.User;
import com.cyvelia.brunei.core.rest.RestClientConfiguration;
import com.cyvelia.brunei.core.socket.BaseSocketManager;
import com.cyvelia.brunei.core.socket.mapper.RideMapper;
import com.cyvelia.brunei.rider.domain.controller.SharedPreference;
import com.cyvelia.brunei.rider.utils.Logger;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import javax.inject.Inject;

import org.json.JSONObject;

public class SocketManager extends BaseSocketManager {

	public static final String TAG = "SocketManager";

	/**
	 * The one receiver for the handlers below, also returned by getRideEventListener; while it is
	 * null, incoming events are only logged.
	 */
	private OnEventListener mOnEventListener;

	/**
	 * Ride whose room this client has joined; while null, joinRide and leaveRide emit nothing.
	 */
	private Ride mRide;

	/**
	 * Rider passed in by SocketService from its start intent.
	 */
	private User mUser;

	@Inject
	public SocketManager(SharedPreference sharedPreference, ApplicationBus bus,
			RestClientConfiguration configuration) {
		super(sharedPreference, bus, configuration);
	}

	/**
	 * beforeDisconnect removes these same listener objects, which is why each handler is kept in a
	 * field and not created inline.
	 */
	@Override
	protected void beforeConnect(Socket socket) {
		socket.on(DRIVER_POSITION_DID_UPDATE, driverPositionDidUpdate);
		socket.on(DRIVER_RECEIVED, driverReceivedCash);
		socket.on(REQUEST_CHANGE_CARD_OR_PAY_BY_CASH, requestChangeCardOrPayByCash);
	}

	@Override
	protected void beforeDisconnect(Socket socket) {
		socket.off(DRIVER_POSITION_DID_UPDATE, driverPositionDidUpdate);
		socket.off(DRIVER_RECEIVED, driverReceivedCash);
		socket.off(REQUEST_CHANGE_CARD_OR_PAY_BY_CASH, requestChangeCardOrPayByCash);
	}

	/**
	 * Joins the rider room, so user id 42 gives room rider_42; this is skipped while the base
	 * class has no user id.
	 */
	@Override
	protected void onConnect() {
		super.onConnect();
		if (getUserId() != null) {
			Log.e("SocketManager", "Join Room");
			socket.emit(JOINROOM, "rider_" + getUserId());
		}
	}

	/**
	 * Replaces the current ride and joins its room at once; the room of any earlier ride is not
	 * left here, leaveCurrentRide does that.
	 */
	public void setRide(Ride ride) {
		mRide = ride;
		joinRide();
	}

	public void setUser(User user) {
		mUser = user;
	}

	/**
	 * leaveRide reads mRide to build the room name, so it must run before the field is cleared.
	 */
	public void leaveCurrentRide() {
		leaveRide();
		mRide = null;
	}

	public void setOnEventListener(OnEventListener observer) {
		mOnEventListener = observer;
	}

	/********** Ride *********/

	private void joinRide() {
		if (mRide != null) {
			Logger.d(TAG, "joinRide");
			socket.emit(JOINROOM, "ride_" + mRide.id);
		}
	}

	private void leaveRide() {
		if (mRide != null) {
			Logger.d(TAG, "leaveRide");
			socket.emit(LEAVEROOM, "ride_" + mRide.id);
		}
	}

	@Override
	protected RideEventListener getRideEventListener() {
		return mOnEventListener;
	}

	public static final String DRIVER_POSITION_DID_UPDATE = "driver_position_did_update";

	public static final String DRIVER_RECEIVED = "driver_received";

	public static final String REQUEST_CHANGE_CARD_OR_PAY_BY_CASH = "request_change_card_or_pay_by_cash";

	public static final String JOINROOM = "joinroom";

	public static final String LEAVEROOM = "leaveroom";

	/**
	 * Reads the driver position from the first argument as a JSONObject and maps it to an Address;
	 * a missing argument or one of another type throws inside the handler.
	 */
	private Emitter.Listener driverPositionDidUpdate = new Emitter.Listener() {

		@Override
		public void call(Object... args) {
			Logger.d(TAG, "driverPositionDidUpdate");
			if (mOnEventListener != null) {
				mOnEventListener.onDriverPositionUpdated(Address.mapResultFromJSONObject((JSONObject) args[0]));
			}
		}
	};

	/**
	 * Maps the first argument to a Ride with RideMapper before passing it on.
	 */
	private Emitter.Listener driverReceivedCash = new Emitter.Listener() {

		@Override
		public void call(Object... args) {
			Logger.d(TAG, "driverReceivedCash");
			if (mOnEventListener != null) {
				mOnEventListener.onDriverReceivedCash(RideMapper.mapRide((JSONObject) args[0]));
			}
		}
	};

	/**
	 * The handler reads none of the event's arguments.
	 */
	private Emitter.Listener requestChangeCardOrPayByCash = new Emitter.Listener() {

		@Override
		public void call(Object... args) {
			Logger.d(TAG, "requestChangeCardOrPayByCash");
			if (mOnEventListener != null) {
				mOnEventListener.onRequestChangeCardOrPayByCash();
			}
		}
	};

	/**
	 * Events beyond the base ride events; SocketService implements these and reposts each one as a
	 * bus event.
	 */
	public static interface OnEventListener extends RideEventListener {
		
		void onDriverPositionUpdated(Address address);
		
		void onDriverReceivedCash(Ride ride);
		
		void onRequestChangeCardOrPayByCash();
	}
}
