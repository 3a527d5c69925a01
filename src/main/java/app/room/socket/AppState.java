package app.room.socket;

import java.net.URISyntaxException;

import app.common.Logger2;
import app.network.HttpManager;
import app.room2.TaskRunner;
import app.session.UserSession;
import app.socket.SocketListener;
import io.socket.client.IO;
import io.socket.client.Socket;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The room socket (socket.io, "SocketIOManager" in the logs): one connection to the back end at
 * HttpManager.baseUrl, signed in with the user's uid and ticket. It registers the room's event
 * listeners (SocketEventHandler, SocketEventHandler2, RoomMembershipListener) and the connection
 * listener (SocketEventListener), and sends the events that NamedTask emits through socketClient.
 * status: 0 idle, 1 connecting, 2 connected, 3 released.
 */
public class AppState extends socketio.SocketManager {
    public static final int STATUS_IDLE = 0;
    public static final int STATUS_CONNECTING = 1;
    public static final int STATUS_CONNECTED = 2;
    public static final int STATUS_RELEASED = 3;

    /** Events of SocketEventHandler, by its eventType (the last one is its default branch). */
    static final String[] HANDLER_EVENTS = {
            "room_charm_push", "upMicEvent", "downMicEvent", "kickOutRoom", "stateMicEvent",
            "updateRoleEvent", "roomInviteMic", "updateMicNumEvent", "roomChangeEvent",
            "updatePurseEvent", "room_lucky_times_push", "roomBoxExpr", "roomBoxOpen", "roomBoxGift",
            "broadcastPlantBean", "roomPlantBean", "broadcastSmashEgg", "sendRedPacket",
            "sendGiftRedPacket", "redPacketExpire", "relationCarAll", "broadcastLuckyGift",
            "broadcastCpGiftEffect", "userWinGameGold", "wealthLevelUp", "removeRoomMemberEvent",
            "updateRoomMemberLevelEvent", "updateRoomLevelEvent", "customGiftProgressUserEvent",
            "handleApplyUpMicEvent"
    };

    /** Events of SocketEventHandler2, by its eventType (the last one is its default branch). */
    static final String[] HANDLER2_EVENTS = {
            "relationExpr", "upgradelGiftLevelUpdateRoomEvent", "roomMultipleGift",
            "upgradelGiftProgressUpdateEvent", "upgradelLevelDownEvent",
            "upgradelGiftLevelUpRoomBannerEvent", "broadcastUpgradelGiftLevelUpFullBannerEvent",
            "publishNoticeEvent", "gatherMemberEvent", "svipUpgradeEvent", "broadcastRewardEvent",
            "serverWideRewardEvent", "broadcastWheel", "broadcastMultipleGift", "playWheel",
            "joinWheel", "runWheel", "closeWheel", "overWheel", "expireWheel",
            "familyJoinApplyEvent", "familyApplyResultEvent", "familyMuteEvent",
            "familySystemMuteEvent", "broadcastGift", "vipUpgradeNotifyEvent", "ludoGameStartEvent",
            "ludoGameEndEvent", "room_gift_push", "receiveRoomBroadcast"
    };

    public static final Lazy<AppState> instanceLazy = LazyKt.lazy(AppState::new);

    /** The companion: AppState.INSTANCE.getInstance() is AppState.getInstance(). */
    public static final Companion INSTANCE = new Companion();

    /** The instance that last connected; null after release. */
    public static volatile AppState current;

    public volatile Socket socketClient;
    public volatile int status = STATUS_IDLE;
    /** False marks the present connection as stale (the domain changed): reconnect() replaces it. */
    public volatile boolean socketEnabled = true;

    public static AppState getInstance() {
        return instanceLazy.getValue();
    }

    public boolean isConnected() {
        Socket socket = socketClient;
        return socket != null && socket.connected();
    }

    public void setSocketEnabled(boolean enabled) {
        socketEnabled = enabled;
    }

    @Override
    public synchronized void connect() {
        if (socketClient != null && socketEnabled) {
            if (!socketClient.connected()) {
                status = STATUS_CONNECTING;
                socketClient.connect();
            }
            return;
        }
        closeSocket();
        IO.Options options = new IO.Options();
        options.forceNew = true;
        options.reconnection = true;
        options.transports = new String[]{"websocket"};
        options.query = "uid=" + UserSession.getUid() + "&ticket=" + UserSession.getToken();
        Socket socket;
        try {
            socket = IO.socket(HttpManager.baseUrl, options);
        } catch (URISyntaxException e) {
            Logger2.errorTag("SocketIOManager", "Socket地址错误 url=" + HttpManager.baseUrl);
            status = STATUS_IDLE;
            return;
        }
        register(socket);
        socketClient = socket;
        socketEnabled = true;
        current = this;
        status = STATUS_CONNECTING;
        Logger2.log(4, "SocketIOManager", "Socket开始连接 url=" + HttpManager.baseUrl);
        socket.connect();
    }

    /** The heartbeat's check: connects when there is no live or pending connection. */
    public void ensureConnected() {
        if (status == STATUS_CONNECTING && socketClient != null) {
            return;
        }
        if (!isConnected()) {
            connect();
        }
    }

    /** Drops the present connection and opens a new one (at the present domain). */
    public synchronized void reconnect() {
        closeSocket();
        socketEnabled = true;
        connect();
    }

    @Override
    public void disconnect(boolean reconnect) {
        if (reconnect) {
            reconnect();
        } else {
            release();
        }
    }

    /**
     * Closes the connection and unregisters every listener. The room's messages queued before (TaskRunner: the leave
     * that VoiceRoomManager.leaveRoom queues just before the room page closes, whose onDestroy releases the socket)
     * go out on this connection first: else the release could overtake them and the leave would never be sent.
     */
    public void release() {
        TaskRunner.awaitQueued(1000);
        synchronized (this) {
            closeSocket();
            status = STATUS_RELEASED;
            if (current == this) {
                current = null;
            }
        }
    }

    /** Sends one event with its JSON payload while connected; returns whether it was sent. */
    public boolean emit(String event, Object payload) {
        Socket socket = socketClient;
        if (socket == null || !socket.connected()) {
            return false;
        }
        socket.emit(event, payload);
        return true;
    }

    private void closeSocket() {
        Socket socket = socketClient;
        socketClient = null;
        if (socket != null) {
            socket.off();
            socket.close();
        }
        status = STATUS_IDLE;
    }

    private void register(Socket socket) {
        socket.on(Socket.EVENT_CONNECT, args -> {
            status = STATUS_CONNECTED;
            new SocketEventListener(0).call(args);
            notifyState(Socket.EVENT_CONNECT, args);
        });
        socket.on(Socket.EVENT_DISCONNECT, args -> {
            if (status != STATUS_RELEASED) {
                status = STATUS_CONNECTING;
            }
            new SocketEventListener(1).call(args);
            notifyState(Socket.EVENT_DISCONNECT, args);
        });
        socket.on(Socket.EVENT_CONNECT_ERROR, args -> {
            new SocketEventListener(2).call(args);
            notifyState(Socket.EVENT_CONNECT_ERROR, args);
        });
        for (int i = 0; i < HANDLER_EVENTS.length; i++) {
            on(socket, HANDLER_EVENTS[i], new SocketEventHandler(i));
        }
        for (int i = 0; i < HANDLER2_EVENTS.length; i++) {
            on(socket, HANDLER2_EVENTS[i], new SocketEventHandler2(i));
        }
        on(socket, "userJoinRoom", new RoomMembershipListener(0));
        on(socket, "userLeaveRoom", new RoomMembershipListener(1));
    }

    private static void on(Socket socket, String event, SocketListener listener) {
        socket.on(event, listener::call);
    }

    public static final class Companion {
        private Companion() {
        }

        public AppState getInstance() {
            return AppState.getInstance();
        }
    }
}
