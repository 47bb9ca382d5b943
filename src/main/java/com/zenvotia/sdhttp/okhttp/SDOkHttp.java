/*
 * Builds an OkHttpClient.Builder with fixed timeouts and an SSL socket factory backed by the
 * platform's default certificate trust. createOkhttp sets the timeouts first, then calls verifySSL
 * to install the socket factory and trust manager. Callers receive the builder rather than a
 * client, so they can add more settings before building.
 */
package com.zenvotia.sdhttp.okhttp;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

/**
 * 创建okhttp实例工具类
 */
public class SDOkHttp {

    /**
     * Each timeout is 100,000 milliseconds, that is 100 seconds, and it applies to connect, read
     * and write alike.
     */
    private final static long CONNECT_TIMEOUT = 100_000L;
    private final static long READ_TIMEOUT = 100_000L;
    private final static long WRITE_TIMEOUT = 100_000L;

    public static OkHttpClient.Builder createOkhttp() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // 超时时间 连接、写入、读取
        builder.connectTimeout(CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(READ_TIMEOUT, TimeUnit.MILLISECONDS)
                .writeTimeout(WRITE_TIMEOUT, TimeUnit.MILLISECONDS);
        try {
            verifySSL(builder);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return builder;
    }

    private static void verifySSL(OkHttpClient.Builder builder)
            throws KeyManagementException, NoSuchAlgorithmException, KeyStoreException {
        // 使用系统默认的证书校验
        TrustManagerFactory trustManagerFactory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // Passing a null KeyStore makes the factory use the system's default trusted certificates.
        trustManagerFactory.init((KeyStore) null);
        // Takes the first trust manager and casts it to X509TrustManager, because OkHttp needs the
        // same trust manager alongside the socket factory.
        X509TrustManager trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];

        SSLContext sslContext = SSLContext.getInstance("SSL");
        sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
        SSLSocketFactory mSSLSocketFactory = sslContext.getSocketFactory();
        builder.sslSocketFactory(mSSLSocketFactory, trustManager);
    }

}
