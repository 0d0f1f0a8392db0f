/*
 * Keeps one Socket.IO connection for ride events and turns its messages into calls on a
 * RideEventListener that a subclass supplies. The constructor builds the socket with the platform
 * default SSL context. It also adds a hook that puts API key, user token, locale and user id
 * headers on each transport request. connect registers the listener fields and then opens the
 * socket; disconnect removes those same instances, closes it and clears the cached user id.
 * Incoming JSON is mapped to a Ride, an InfoMessage or a cancel reason and passed through
 * overridable protected methods, which forward to the listener only when it is non-null.
 */
package com.cyvelia.brunei.core.socket;

import android.text.TextUtils;
import android.util.Log;

import com.cyvelia.brunei.core.bus.ApplicationBus;
import com.cyvelia.brunei.core.core.BaseAppConfig;
import com.cyvelia.brunei.core.domain.controller.BaseSharedPreference;
import com.cyvelia.brunei.core.domain.model.InfoMessage;
import com.cyvelia.brunei.core.domain.model.Ride;
import com.cyvelia.brunei.core.domain.model.User;
import com.cyvelia.brunei.core.helper.SSLHelper;
import com.cyvelia.brunei.core.rest.RestClientConfiguration;
import com.cyvelia.brunei.core.socket.mapper.CancelMapper;
import com.cyvelia.brunei.core.socket.mapper.InfoMessageMapper;
import com.cyvelia.brunei.core.socket.mapper.RideMapper;
import com.cyvelia.brunei.core.utils.Logger;
import com.gregb.library.androidhelper.helper.Validator;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;
import io.socket.engineio.client.Transport;

import java.net.URISyntaxException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseSocketManager {
    public static final String TAG = "SocketManager";
    /**
     * Event names given to both socket.on and socket.off, so each registration made in connect is
     * undone by the same constant in disconnect.
     */
    public static final String STATUS_UPDATED = "status_updated";
    public static final String RIDE_CANCELED = "ride_canceled";
    public static final String INFO_MESSAGE = "info_message";
    public static final String FUTURE_RIDE_START = "future_ride_did_start";

    protected Socket socket;
    protected BaseSharedPreference mSharedPreference;
    protected ApplicationBus mApplicationBus;
    protected RestClientConfiguration mRestClientConfiguration;
    /**
     * Cached id of the stored user, filled lazily by getUserId and reset to null by disconnect.
     */
    protected String mUserId;

    public interface RideEventListener {
        void onStatusUpdated(Ride appointment);

        void onRideCanceled(String cause);

        void onConnectionError();

        void onInfoMessage(InfoMessage info);

        void onFutureRideStart(InfoMessage info);
    }

    /**
     * Listeners live in fields so disconnect can hand socket.off the very same instances; a fresh
     * anonymous listener there would remove nothing.
     */
    private Emitter.Listener onConnect = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            BaseSocketManager.this.onConnect();

        }
    };

    /**
     * Registered for both EVENT_CONNECT_ERROR and EVENT_CONNECT_TIMEOUT, so a timeout reaches the
     * listener as an ordinary connection error.
     */
    private Emitter.Listener onConnectError = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            BaseSocketManager.this.onConnectionError();
        }
    };

    private Emitter.Listener onDisconnect = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            BaseSocketManager.this.onDisconnect();
        }
    };

    private Emitter.Listener onRidestatusUpdated = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Log.d(TAG, "onRidestatusUpdated");
            // An event with no payload is dropped; otherwise the first argument must be a
            // JSONObject or the cast throws.
            if (args != null && args.length > 0) {
                BaseSocketManager.this.onStatusUpdated(RideMapper.mapRide((JSONObject) args[0]));
            }
        }
    };

    private Emitter.Listener onRideCanceled = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Log.d(TAG, "onRideCanceled");
            // The reason defaults to the empty string and is read from the second argument, so
            // with fewer than two arguments the listener is still called with "".
            String reason = "";
            if (args != null && args.length > 1)
                reason = CancelMapper.mapReason((JSONObject) args[1]);
            BaseSocketManager.this.onRideCanceled(reason);
        }
    };

    private Emitter.Listener onInfoMessage = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Log.d(TAG, "onInfo");
            String message = null;
            if (args != null && args.length >= 1) {
                try {
                    JSONObject data = (JSONObject) args[0];
                    // A non-empty content string wins: {"content":"Driver arrived"} yields
                    // InfoMessage(null, "Driver arrived"). A missing or empty content, or a
                    // JSONException, leaves message null.
                    if (data.has("content")) {
                        message = data.getString("content");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            InfoMessage infoMessage = null;
            if (!TextUtils.isEmpty(message)) {
                infoMessage = new InfoMessage(null, message);
            } else if (args != null && args.length >= 1) {
                infoMessage = InfoMessageMapper.mapInfoMessage((JSONObject) args[0]);
            }

            // With no arguments infoMessage stays null, and the listener is still called with
            // null.
            BaseSocketManager.this.onInfoMessage(infoMessage);
        }
    };

    private Emitter.Listener futureRideStart = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Log.d(TAG, "futureRideStart");
            // Unlike info_message, an empty future-ride event calls nothing at all.
            if (args != null && args.length > 0) {
                InfoMessage message = InfoMessageMapper.mapInfoMessage((JSONObject) args[0]);
                BaseSocketManager.this.onFutureRideStart(message);
            }
        }
    };

    public BaseSocketManager(final BaseSharedPreference sharedPreference,
                             ApplicationBus applicationBus, RestClientConfiguration restClientConfiguration) {
        this.mSharedPreference = sharedPreference;
        this.mApplicationBus = applicationBus;
        this.mRestClientConfiguration = restClientConfiguration;
        try {
            IO.Options opts = new IO.Options();
            // forceNew gives this instance its own Manager instead of one shared by URL, and
            // reconnection lets the client retry after a drop.
            opts.forceNew = true;
            opts.reconnection = true;

            //Use the platform's default certificate validation
            SSLContext sc = SSLContext.getDefault();
            // The context is set both as the library default and on opts, so the transports this
            // socket opens use it.
            IO.setDefaultSSLContext(sc);

            // This replaces the process-wide default verifier for every HttpsURLConnection, not
            // only for this socket.
            HttpsURLConnection.setDefaultHostnameVerifier(new RelaxedHostNameVerifier());
            opts.sslContext = sc;

            socket = IO.socket(BaseAppConfig.SOCKET_URL, opts);
            // The Manager emits transport for each transport it creates, so the header hook is
            // attached to every new one, including those made on reconnect.
            socket.io().on("transport", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    Transport transport = (Transport) args[0];

                    transport.on(Transport.EVENT_REQUEST_HEADERS, new Emitter.Listener() {
                        @Override
                        @SuppressWarnings("unchecked")
                        public void call(Object... args) {
                            // Runs before each request, so the token, locale and user id are read
                            // again each time, and a token saved after connect is sent on later
                            // requests. Invalid key or token values are simply left out.
                            Map<String, List<String>> headers = (Map<String, List<String>>) args[0];
                            // modify request headers
                            if (Validator.isValid(mRestClientConfiguration.apiKey)) {
                                headers.put("X-Api-Key", Arrays.asList(mRestClientConfiguration.apiKey));
                            }
                            if (Validator.isValid(mSharedPreference.readUserToken())) {
                                headers.put("X-Dart-Token", Arrays.asList(mSharedPreference.readUserToken()));
                            }
                            if (mRestClientConfiguration.languageController != null) {
                                headers.put("X-Locale", Arrays.asList(mRestClientConfiguration.languageController.getLanguageCode()));
                            } else {
                                // Without a language controller the locale header falls back to
                                // "en".
                                headers.put("X-Locale", Arrays.asList("en"));
                            }
                            // getUserId returns null when no user is stored, and then no user-id
                            // header is sent.
                            if (getUserId() != null) {
                                headers.put("user-id", Arrays.asList(String.valueOf(getUserId())));
                            }
                        }
                    });

                    transport.on(Transport.EVENT_RESPONSE_HEADERS, new Emitter.Listener() {
                        @Override
                        @SuppressWarnings("unchecked")
                        public void call(Object... args) {
                            Map<String, String> headers = (Map<String, String>) args[0];
                        }
                    });
                }
            });
        } catch (URISyntaxException e) {
            Logger.e(TAG, e.toString());
        } catch (NoSuchAlgorithmException e) {
            Logger.e(TAG, e.toString());
        }
    }

    /**
     * The subclass hook runs first, so it can add its own handlers before the connection opens.
     */
    public void connect() {
        beforeConnect(socket);
        socket.on(Socket.EVENT_CONNECT, onConnect);
        socket.on(Socket.EVENT_CONNECT_ERROR, onConnectError);
        socket.on(Socket.EVENT_CONNECT_TIMEOUT, onConnectError);
        socket.on(Socket.EVENT_DISCONNECT, onDisconnect);
        socket.on(STATUS_UPDATED, onRidestatusUpdated);
        socket.on(RIDE_CANCELED, onRideCanceled);
        socket.on(INFO_MESSAGE, onInfoMessage);
        socket.on(FUTURE_RIDE_START, futureRideStart);
        socket.connect();
    }

    public void disconnect() {
        // beforeDisconnect runs while handlers are still attached and the socket is still open.
        beforeDisconnect(socket);
        socket.off(Socket.EVENT_CONNECT, onConnect);
        socket.off(Socket.EVENT_CONNECT_ERROR, onConnectError);
        socket.off(Socket.EVENT_CONNECT_TIMEOUT, onConnectError);
        socket.off(Socket.EVENT_DISCONNECT, onDisconnect);
        socket.off(STATUS_UPDATED, onRidestatusUpdated);
        socket.off(RIDE_CANCELED, onRideCanceled);
        socket.off(INFO_MESSAGE, onInfoMessage);
        socket.off(FUTURE_RIDE_START, futureRideStart);
        socket.disconnect();
        // Clearing the cache makes the next connection reload the user from preferences, for
        // example after another account logs in.
        this.mUserId = null;
    }

    protected abstract void beforeConnect(Socket socket);

    protected abstract void beforeDisconnect(Socket socket);

    protected void onConnect() {
    }

    protected void onDisconnect() {
    }

    /**
     * Each dispatcher looks up the listener at call time and drops the event if it is null;
     * subclasses can override these to intercept events.
     */
    protected void onConnectionError() {
        Log.d(TAG, "onConnectionError");
        if (getRideEventListener() != null) {
            getRideEventListener().onConnectionError();
        }
    }

    protected void onStatusUpdated(Ride appointment) {
        Log.d(TAG, "onStatusUpdated");
        if (getRideEventListener() != null) {
            getRideEventListener().onStatusUpdated(appointment);
        }
    }

    protected void onRideCanceled(String cause) {
        Log.d(TAG, "onRideCanceled");
        if (getRideEventListener() != null) {
            getRideEventListener().onRideCanceled(cause);
        }
    }

    protected void onInfoMessage(InfoMessage infoMessage) {
        Log.d(TAG, "onInfo()");
        if (getRideEventListener() != null) {
            getRideEventListener().onInfoMessage(infoMessage);
        }
    }

    protected void onFutureRideStart(InfoMessage info) {
        Log.d(TAG, "onFutureRideStart");
        if (getRideEventListener() != null) {
            getRideEventListener().onFutureRideStart(info);
        }
    }

    /**
     * The id is cached once it is non-empty: user.id 42 gives "42". While no user is stored it
     * returns null and reads preferences again on every call. Once cached, later preference
     * changes are ignored until disconnect clears it.
     */
    protected String getUserId() {
        if (TextUtils.isEmpty(mUserId)) {
            User user = mSharedPreference.readUser();
            if (user == null) {
                mUserId = null;
            } else {
                mUserId = String.valueOf(user.id);
            }
        }
        return mUserId;
    }

    protected abstract RideEventListener getRideEventListener();

    /**
     * DEFAULT_VERIFIER is captured when the class is first initialized, at the new in the
     * constructor, which runs before setDefaultHostnameVerifier. So it holds the previous default,
     * and verify delegates to it instead of calling itself.
     */
    public static class RelaxedHostNameVerifier implements HostnameVerifier {
        private static final HostnameVerifier DEFAULT_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

        @Override
        public boolean verify(String hostname, SSLSession session) {
            return DEFAULT_VERIFIER.verify(hostname, session);
        }
    }
}
