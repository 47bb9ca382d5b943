/*
 * Times each OkHttp call's phases and reports them when the call ends. Start events find or create
 * an SDNetEventEntity in a concurrent map under the call's key and stamp the current time; end
 * events turn that stamp into a duration only when an entry exists and its start was recorded.
 * callEnd builds a string map of host, url, method and the dns, tcp, tls, req, res and total
 * milliseconds, passes it to the listener held by SDNetMonitorUtils and removes the entry, while
 * callFailed only removes it. Calls to two fixed endpoints are removed without being reported.
 */
package com.zenvotia.sdcommon.http;

import android.text.TextUtils;

import com.zenvotia.sdcommon.entity.SDNetEventEntity;
import com.zenvotia.sdhttp.listener.SDEventListener;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/**
 * @describe: okhttp 时间监控统计
 */

public class SDOkEventListener extends SDEventListener {

    /**
     * Both constants are compared with the request URL's host followed by its path, so scheme,
     * port and query string never affect the match.
     */
    private final String LOG_URL = "log.monitor.example/log";
    private final String SUBMIT_URL = "api.service.example/api/sdb/service-metric/submit-info";

    /**
     * Concurrent because OkHttp can report events for different calls on different threads; an
     * entry lives from its first start event until callEnd or callFailed.
     */
    private Map<String, SDNetEventEntity> map = new ConcurrentHashMap<>();

    @Override
    public void callStart(Call call) {
        // Every *Start method repeats this find-or-create step, so a record exists even if
        // callStart was missed, with the fields it never saw left at 0.
        String key = getMapKey(call);
        if (!TextUtils.isEmpty(key)) {
            SDNetEventEntity eventEntity;
            if (map.containsKey(key)) {
                eventEntity = map.get(key);
            } else {
                eventEntity = new SDNetEventEntity();
                map.put(key, eventEntity);
            }
            eventEntity.setCallStartTime(System.currentTimeMillis());
        }
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        map.remove(getMapKey(call));
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        String key = getMapKey(call);
        if (!TextUtils.isEmpty(key)) {
            SDNetEventEntity eventEntity;
            if (map.containsKey(key)) {
                eventEntity = map.get(key);
            } else {
                eventEntity = new SDNetEventEntity();
                map.put(key, eventEntity);
            }
            eventEntity.setDnsStartTime(System.currentTimeMillis());
        }
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        String key = getMapKey(call);
        if (!TextUtils.isEmpty(key) && map.containsKey(key)) {
            SDNetEventEntity eventEntity = map.get(key);
            // Skips the duration when dnsStart never stamped this entry, leaving dnsTime at 0
            // instead of a value measured from the epoch.
            if (eventEntity.getDnsStartTime() != 0) {
                eventEntity.setDnsTime(System.currentTimeMillis() - eventEntity.getDnsStartTime());
            }
        }
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        String key = getMapKey(call);
        if (!TextUtils.isEmpty(key)) {
            SDNetEventEntity eventEntity;
            if (map.containsKey(key)) {
                eventEntity = map.get(key);
            } else {
                eventEntity = new SDNetEventEntity();
                map.put(key, eventEntity);
            }
            eventEntity.setTcpStartTime(System.currentTimeMillis());
        }
    }

    /**
     * A failed attempt records nothing; if OkHttp tries another route, the next connectStart
     * overwrites tcpStartTime.
     */
    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy,
                              Protocol protocol, IOException ioe) {

    }

    @Override
    public void secureConnectStart(Call call) {
        String key = getMapKey(call);
        if (!TextUtils.isEmpty(key)) {
            SDNetEventEntity eventEntity;
            if (map.containsKey(key)) {
                eventEntity = map.get(key);
            } else {
                eventEntity = new SDNetEventEntity();
                map.put(key, eventEntity);
            }
            eventEntity.setTlsStartTime(System.currentTimeMillis());
        }
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        String key = getMapKey(call);
        if (!TextUtils.isEmpty(key) && map.containsKey(key)) {
            SDNetEventEntity eventEntity = map.get(key);
            if (eventEntity.getTlsStartTime() != 0) {
                eventEntity.setTlsTime(System.currentTimeMillis() - eventEntity.getTlsStartTime());
            }
        }
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        String key = getMapKey(call);
        if (!TextUtils.isEmpty(key) && map.containsKey(key)) {
            SDNetEventEntity eventEntity = map.get(key);
            if (eventEntity.getTcpStartTime() != 0) {
                // connectEnd fires after secureConnectEnd, so this span includes the TLS
                // handshake; callEnd subtracts tlsTime from it.
                eventEntity.setTcpTime(System.currentTimeMillis() - eventEntity.getTcpStartTime());
            }
        }
    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {

    }

    @Override
    public void connectionReleased(Call call, Connection connection) {

    }

    @Override
    public void requestHeadersStart(Call call) {
        String key = getMapKey(call);
        if (!TextUtils.isEmpty(key)) {
            SDNetEventEntity eventEntity;
            if (map.containsKey(key)) {
                eventEntity = map.get(key);
            } else {
                eventEntity = new SDNetEventEntity();
                map.put(key, eventEntity);
            }
            eventEntity.setReqStartTime(System.currentTimeMillis());
        }
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        // Headers ending sets reqTime; when a body follows, requestBodyEnd overwrites it with the
        // longer span.
        setReqTime(call);
    }

    @Override
    public void requestBodyStart(Call call) {

    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        setReqTime(call);
    }

    /**
     * A request's time runs from its headers' start to the end of its body, or of its headers when
     * it has no body.
     */
    private void setReqTime(Call call) {
        String key = getMapKey(call);
        if (!TextUtils.isEmpty(key) && map.containsKey(key)) {
            SDNetEventEntity eventEntity = map.get(key);
            if (eventEntity.getReqStartTime() != 0) {
                eventEntity.setReqTime(System.currentTimeMillis() - eventEntity.getReqStartTime());
            }
        }
    }

    @Override
    public void responseHeadersStart(Call call) {
        String key = getMapKey(call);
        if (!TextUtils.isEmpty(key)) {
            SDNetEventEntity eventEntity;
            if (map.containsKey(key)) {
                eventEntity = map.get(key);
            } else {
                eventEntity = new SDNetEventEntity();
                map.put(key, eventEntity);
            }
            // res runs from here to responseBodyEnd; responseHeadersEnd leaves it alone, so a
            // response whose body is never read reports res as 0.
            eventEntity.setResStartTime(System.currentTimeMillis());
        }
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {

    }

    @Override
    public void responseBodyStart(Call call) {

    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        String key = getMapKey(call);
        if (!TextUtils.isEmpty(key) && map.containsKey(key)) {
            SDNetEventEntity eventEntity = map.get(key);
            if (eventEntity.getResStartTime() != 0) {
                eventEntity.setResTime(System.currentTimeMillis() - eventEntity.getResStartTime());
            }
        }
    }

    @Override
    public void callEnd(Call call) {
        if (call != null) {
            Request request = call.request();
            if (request != null) {
                String url = request.url().toString();
                String host = request.url().host();
                String path = request.url().url().getPath();
                String method = request.method();
                // Example: for a request whose host plus path equals SUBMIT_URL, the else branch
                // only drops the entry and nothing is reported.
                if (!TextUtils.equals(LOG_URL, host + path)
                        && !TextUtils.equals(SUBMIT_URL, host + path)) {
                    // 当前不是日志
                    Map<String, String> params = new HashMap<>();
                    params.put("host", host);
                    params.put("url", url);
                    params.put("method", method);
                    String key = getMapKey(call);
                    // With no recorded entry (an empty key or every start event missed) only host,
                    // url and method are put, and the map is never delivered.
                    if (!TextUtils.isEmpty(key) && map.containsKey(key)) {
                        SDNetEventEntity eventEntity = map.get(key);
                        long dns = eventEntity.getDnsTime();
                        params.put("dns", String.valueOf(dns));
                        long tlsTime = eventEntity.getTlsTime();
                        long tcpTime = eventEntity.getTcpTime();
                        // Example: tcpTime 120 and tlsTime 80 report tcp 40 and tls 80; over plain
                        // HTTP tlsTime stays 0 and tcp is the whole connect time, and a reused
                        // pooled connection fires no connect events, so both report 0.
                        params.put("tcp", String.valueOf(tcpTime - tlsTime));
                        params.put("tls", String.valueOf(tlsTime));
                        long reqTime = eventEntity.getReqTime();
                        params.put("req", String.valueOf(reqTime));
                        long resTime = eventEntity.getResTime();
                        params.put("res", String.valueOf(resTime));
                        // Measured at callEnd from the callStart stamp, so it covers the whole
                        // call rather than the sum of the phases above.
                        params.put("total", String.valueOf(
                                System.currentTimeMillis() - eventEntity.getCallStartTime())
                        );
                        if (SDNetMonitorUtils.getInstance().getNetMonitorListener() != null) {
                            SDNetMonitorUtils.getInstance().getNetMonitorListener().callBack(params);
                        }
                        // The entry is dropped after reporting, so the next call with
                        // the same key starts from a fresh record.
                        map.remove(getMapKey(call));
                    }
                } else {
                    map.remove(getMapKey(call));
                }
            }
        }
    }

    /**
     * Non-POST calls are keyed by the full URL alone, so concurrent calls to the same URL share
     * and overwrite one record; POST keys append the body's toString text. Returns "" for a null
     * call or request, and no entry is ever stored under that key.
     */
    private String getMapKey(Call call) {
        if (call != null) {
            Request request = call.request();
            if (request != null) {
                if (TextUtils.equals(request.method(), "POST")) {
                    return request.url().toString() + request.body().toString();
                } else {
                    return request.url().toString();
                }
            }
        }
        return "";
    }
}
