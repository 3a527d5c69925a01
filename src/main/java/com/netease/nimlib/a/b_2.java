/*
 * Converts AI model-call parameters into a tagged packet and parses a response packet back into a
 * result object. It also converts NIMAIRAGInfo lists to and from JSON. Nested parameter objects
 * (content, messages, model config) are serialized to JSON strings before being stored under
 * numeric tags. Every JSON helper returns null for null or empty input, and logs and returns null
 * when conversion fails.
 */
package com.netease.nimlib.a;

import android.text.TextUtils;

import com.netease.nimlib.p.k;
import com.netease.nimlib.sdk.ai.config.NIMAIModelConfig;
import com.netease.nimlib.sdk.ai.config.NIMProxyAICallAntispamConfig;
import com.netease.nimlib.sdk.ai.enums.NIMAIModelType;
import com.netease.nimlib.sdk.ai.model.NIMAIRAGInfo;
import com.netease.nimlib.sdk.ai.params.NIMAIModelCallContent;
import com.netease.nimlib.sdk.ai.params.NIMAIModelCallMessage;
import com.netease.nimlib.sdk.ai.params.NIMAIModelConfigParams;
import com.netease.nimlib.sdk.ai.params.NIMProxyAIModelCallParams;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class b_2 {
    public static com.netease.nimlib.push.packet.b.c_2 a(NIMProxyAIModelCallParams params) {
        com.netease.nimlib.push.packet.b.c_2 packet = new com.netease.nimlib.push.packet.b.c_2();
        // A null params yields an empty packet rather than null.
        if (params == null) {
            return packet;
        }
        // Tags: 1 account, 3 request id, 4 content JSON, 2 messages JSON, 5 prompt variables, 6
        // model config JSON.
        packet.a(1, params.getAccountId());
        packet.a(3, params.getRequestId());
        packet.a(4, a(params.getContent()));
        packet.a(2, a(params.getMessages()));
        packet.a(5, params.getPromptVariables());
        packet.a(6, a(params.getModelConfigParams()));
        NIMProxyAICallAntispamConfig antispamConfig = params.getAntispamConfig();
        // Tags 7 and 8 are written only when an antispam config exists, and booleans travel as 1
        // or 0, so a streaming call stores 1 under tag 9.
        if (antispamConfig != null) {
            packet.a(7, antispamConfig.getAntispamBusinessId());
            packet.a(8, antispamConfig.isAntispamEnabled() ? 1 : 0);
        }
        packet.a(9, params.isAIStream() ? 1 : 0);
        return packet;
    }

    public static String a(NIMAIModelCallContent content) {
        if (content == null) {
            return null;
        }
        try {
            JSONObject object = new JSONObject();
            object.put("msg", content.getMsg());
            object.put("type", content.getType());
            return object.toString();
        } catch (JSONException e) {
            com.netease.nimlib.log.c.b.a_2.e("AIProtocolTransfer", "toJson NIMAIModelCallContent error", e);
            return null;
        }
    }

    public static String a(List<NIMAIModelCallMessage> list) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        try {
            JSONArray array = new JSONArray();
            Iterator<NIMAIModelCallMessage> it = list.iterator();
            while (it.hasNext()) {
                JSONObject object = new JSONObject();
                NIMAIModelCallMessage message = it.next();
                // The role is written through getValue() only when present; with org.json, putting
                // a null msg or type leaves that key out of the object.
                if (message.getRole() != null) {
                    object.put("role", message.getRole().getValue());
                }
                object.put("msg", message.getMsg());
                object.put("type", message.getType());
                array.put(object);
            }
            return array.toString();
        } catch (JSONException e) {
            com.netease.nimlib.log.c.b.a_2.e("AIProtocolTransfer", "toJson NIMAIModelCallMessage list error", e);
            return null;
        }
    }

    public static String a(NIMAIModelConfigParams configParams) {
        if (configParams == null) {
            return null;
        }
        try {
            JSONObject object = new JSONObject();
            object.put("prompt", configParams.getPrompt());
            object.put("maxTokens", configParams.getMaxTokens());
            object.put("topP", configParams.getTopP());
            object.put("temperature", configParams.getTemperature());
            return object.toString();
        } catch (JSONException e) {
            com.netease.nimlib.log.c.b.a_2.e("NIMAIModelConfigParams", "toJson error", e);
            return null;
        }
    }

    public static com.netease.nimlib.a.b.c_2 a(com.netease.nimlib.push.packet.b.c_2 packet) {
        NIMAIModelConfig config = null;
        if (packet == null) {
            return null;
        }
        com.netease.nimlib.a.b.c_2 result = new com.netease.nimlib.a.b.c_2();
        // Strings are read with packet.c at tags 1, 3, 4, 5, 7, 8, 9 and 10, ints with packet.d at
        // 6 and 11, and tags 15 and 16 with packet.e.
        result.a(packet.c(1));
        result.b(packet.c(3));
        result.c(packet.c(4));
        result.d(packet.c(5));
        result.a(Integer.valueOf(packet.d(6)));
        result.e(packet.c(7));
        result.f(packet.c(8));
        result.g(packet.c(9));
        result.h(packet.c(10));
        result.a(NIMAIModelType.typeOfValue(packet.d(11)));
        // Tag 12 carries the model config as JSON; when it is empty, config stays null and null is
        // stored in the result.
        String modelConfig = packet.c(12);
        if (!TextUtils.isEmpty(modelConfig)) {
            try {
                JSONObject object = new JSONObject(modelConfig);
                // config is assigned before its fields are read, so if a later step throws, the
                // partly filled config is still stored in the result.
                config = new NIMAIModelConfig();
                // optString returns an empty string, not null, when model or prompt is missing.
                config.setModel(object.optString("model"));
                config.setPrompt(object.optString("prompt"));
                // Numeric settings are set only when their key exists, so the config's own
                // defaults stay otherwise.
                if (object.has("maxTokens")) {
                    config.setMaxTokens(object.optInt("maxTokens"));
                }
                if (object.has("topP")) {
                    config.setTopP(object.optDouble("topP"));
                }
                if (object.has("temperature")) {
                    config.setTemperature(object.optDouble("temperature"));
                }
                if (object.has("prompt_keys")) {
                    // The prompt_keys value is read as a string and turned into a list by k.c.
                    List<String> promptKeys = k.c(object.getString("prompt_keys"));
                    if (promptKeys != null) {
                        config.setPromptKeys(promptKeys);
                    }
                    config.setPromptKeys(promptKeys);
                }
            } catch (Exception e) {
                com.netease.nimlib.log.c.b.a_2.e("AIProtocolTransfer",
                        "fromPropertyToAiUser: parse modelConfig failed, modelConfig=" + modelConfig, e);
            }
        }
        result.a(config);
        result.a(packet.e(15));
        result.b(packet.e(16));
        return result;
    }

    public static String b(List<NIMAIRAGInfo> list) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        try {
            JSONArray array = new JSONArray();
            // A null element throws inside the loop, and the Throwable catch turns that into a
            // null result for the whole list.
            for (NIMAIRAGInfo info : list) {
                JSONObject object = new JSONObject();
                object.put("name", info.getName());
                object.put("icon", info.getIcon());
                object.put("title", info.getTitle());
                object.put("desc", info.getDescription());
                object.put("time", info.getTime());
                object.put("url", info.getUrl());
                array.put(object);
            }
            return array.toString();
        } catch (Throwable e) {
            com.netease.nimlib.log.c.b.a_2.e("AIProtocolTransfer", "toJsonOfRAGList error", e);
            return null;
        }
    }

    public static List<NIMAIRAGInfo> a(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // A malformed string or a non-object element makes the whole call return null, not a
            // partial list.
            JSONArray array = new JSONArray(json);
            ArrayList<NIMAIRAGInfo> list = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                String name = object.optString("name");
                // Missing keys fall back to the opt getters' defaults: an empty string for text
                // fields and 0 for time.
                list.add(new NIMAIRAGInfo(name, object.optString("icon"), object.optString("title"), object.optString("desc"), object.optLong("time"), object.optString("url")));
            }
            return list;
        } catch (Throwable e) {
            com.netease.nimlib.log.c.b.a_2.e("AIProtocolTransfer", "fromJson: parse json failed, json=" + json, e);
            return null;
        }
    }
}
