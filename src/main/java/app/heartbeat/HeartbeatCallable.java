/*
 * Runs one of two heartbeat jobs for HeartbeatManager, chosen by mode, each holding the manager's
 * lock so reads and writes of the stored entries never overlap. Mode 0 drains the storage and
 * returns the entries as JSON, gzip-compressed and then Base64-encoded into a string. Any other
 * mode records one entry for the current time under the SDK user agent, extended with the
 * registrar's entries when there are any, and returns null.
 */
package app.heartbeat;

import android.util.Base64OutputStream;

import app.version.SdkInfo;
import app.version.VersionRegistrar;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HeartbeatCallable implements Callable {
    public final int mode;
    public final HeartbeatManager owner;

    public HeartbeatCallable(HeartbeatManager heartbeatManager, int mode) {
        this.mode = mode;
        this.owner = heartbeatManager;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException, JSONException {
        switch (this.mode) {
            case 0:
                HeartbeatManager heartbeatManager = owner;
                synchronized (heartbeatManager) {
                    HeartbeatStorage heartbeatStorage = heartbeatManager.storage.get();
                    ArrayList entries = heartbeatStorage.readEntries();
                    // Storage is cleared right after the read, before any encoding, so the entries
                    // leave storage even if a later step throws.
                    heartbeatStorage.clearEntries();
                    JSONArray jSONArray = new JSONArray();
                    for (int i = 0; i < entries.size(); i++) {
                        HeartbeatEntry heartbeatEntry = (HeartbeatEntry) entries.get(i);
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("agent", heartbeatEntry.agent);
                        jSONObject.put("dates", new JSONArray(heartbeatEntry.dates));
                        jSONArray.put(jSONObject);
                    }
                    JSONObject jSONObject2 = new JSONObject();
                    // The payload has the form
                    // {"heartbeats":[{"agent":...,"dates":[...]}],"version":"2"}, with one object
                    // per stored entry.
                    jSONObject2.put("heartbeats", jSONArray);
                    jSONObject2.put("version", "2");
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // The streams are stacked so that bytes written to gzip are compressed and
                    // then Base64-encoded into the byte buffer.
                    Base64OutputStream base64OutputStream = new Base64OutputStream(byteArrayOutputStream, 11);
                    try {
                        GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(base64OutputStream);
                        try {
                            gZIPOutputStream.write(jSONObject2.toString().getBytes("UTF-8"));
                        } catch (Throwable th) {
                            try {
                                gZIPOutputStream.close();
                            } catch (Throwable th2) {
                                th.addSuppressed(th2);
                            }
                            throw th;
                        }
                        // Closing gzip writes its trailer into the Base64 stream, so it must
                        // happen before that stream closes or the output is cut short.
                        gZIPOutputStream.close();
                    } catch (Throwable th3) {
                        try {
                            base64OutputStream.close();
                        } catch (Throwable th4) {
                            th3.addSuppressed(th4);
                        }
                        throw th3;
                    }
                    // Closing the Base64 stream flushes its last characters, so the buffer is read
                    // only after this.
                    base64OutputStream.close();
                    // Base64 output is ASCII, so decoding it as UTF-8 returns the encoded text
                    // unchanged.
                    return byteArrayOutputStream.toString("UTF-8");
                }
            default:
                HeartbeatManager heartbeatManager2 = this.owner;
                synchronized (heartbeatManager2) {
                    HeartbeatStorage heartbeatStorage2 = heartbeatManager2.storage.get();
                    long currentTimeMillis = System.currentTimeMillis();
                    SdkInfo sdkInfo = (SdkInfo) heartbeatManager2.sdkInfo.get();
                    String str = sdkInfo.userAgent;
                    VersionRegistrar registrar = sdkInfo.registrar;
                    Set unmodifiableSet;
                    // The registrar's set is read under its own lock as well as the manager's.
                    synchronized (registrar.entries) {
                        unmodifiableSet = Collections.unmodifiableSet(registrar.entries);
                    }
                    // With no entries the plain user agent is recorded; otherwise a space and
                    // SdkInfo.join of the entries are appended to it.
                    if (!unmodifiableSet.isEmpty()) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(str);
                        sb.append(' ');
                        Set unmodifiableSet2;
                        synchronized (registrar.entries) {
                            unmodifiableSet2 = Collections.unmodifiableSet(registrar.entries);
                        }
                        sb.append(SdkInfo.join(unmodifiableSet2));
                        str = sb.toString();
                    }
                    heartbeatStorage2.record(currentTimeMillis, str);
                }
                return null;
        }
    }
}
