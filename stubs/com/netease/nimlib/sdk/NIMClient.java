// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here). It holds the login state
// and hands out the services; a login with an account and a token succeeds, others fail (code 302,
// the SDK's wrong-account code).
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.HashMap;
import java.util.Map;

public final class NIMClient {
    private static volatile StatusCode status = StatusCode.UNLOGIN;
    private static volatile LoginInfo current;
    private static final Map<Class<?>, Object> services = new HashMap<>();
    private static final com.netease.nimlib.session.MsgServiceImpl messages = new com.netease.nimlib.session.MsgServiceImpl();
    /** Accounts on the friend list (the stand-in's list starts empty). */
    public static final java.util.Set<String> friends = java.util.concurrent.ConcurrentHashMap.newKeySet();

    /** Accounts on the user's black list (the stand-in's list starts empty). */
    public static final java.util.Set<String> blackList = java.util.concurrent.ConcurrentHashMap.newKeySet();

    private NIMClient() {
    }

    public static StatusCode getStatus() {
        return status;
    }

    public static LoginInfo getCurrentLogin() {
        return current;
    }

    /** Registers the implementation handed out for a service interface. */
    public static synchronized <T> void registerService(Class<T> type, T implementation) {
        services.put(type, implementation);
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T getService(Class<T> type) {
        Object service = services.get(type);
        if (service == null && type == AuthService.class) {
            service = new Auth();
            services.put(type, service);
        }
        if (service == null && (type == com.netease.nimlib.sdk.msg.MsgService.class || type == com.netease.nimlib.sdk.msg.MsgServiceObserve.class)) {
            service = messages;
        }
        if (service == null && type == com.netease.nimlib.sdk.friend.FriendService.class) {
            service = (com.netease.nimlib.sdk.friend.FriendService) friends::contains;
        }
        if (service == null) {
            throw new IllegalStateException("no stand-in for " + type.getName());
        }
        return (T) service;
    }

    private static final class Auth implements AuthService {
        @Override
        public AbortableFuture<LoginInfo> login(LoginInfo info) {
            status = StatusCode.LOGINING;
            boolean ok = info != null && info.getAccount() != null && !info.getAccount().isEmpty()
                    && info.getToken() != null && !info.getToken().isEmpty();
            if (ok) {
                current = info;
                status = StatusCode.LOGINED;
            } else {
                status = StatusCode.PWD_ERROR;
            }
            return new AbortableFuture<LoginInfo>() {
                @Override
                public boolean abort() {
                    return false;
                }

                @Override
                public void setCallback(RequestCallback<LoginInfo> callback) {
                    if (callback == null) return;
                    if (ok) callback.onSuccess(info);
                    else callback.onFailed(302);
                }
            };
        }

        @Override
        public void logout() {
            current = null;
            status = StatusCode.UNLOGIN;
        }
    }
}
