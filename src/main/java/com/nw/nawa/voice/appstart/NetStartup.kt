/*
 * Builds the shared HTTP client at startup and installs it on ApiService.shared, after
 * ThirdLibStartup has run. It first installs a header provider for uid and token. It then creates
 * a TLS context around AppTrustManager and fills a ClientBuilder with timeouts, TLS settings,
 * AppInterceptor and AppDns before wrapping the builder in HttpClient.
 */
package com.nw.nawa.voice.appstart

import android.content.Context
import api.ApiService
import collection.ArrayMaps
import app.client.ClientBuilder
import http.HttpClient
import interceptor.AppInterceptor
import net.AppDns
import net.HttpHelper
import platform.TlsPlatform
import ssl.AppTrustManager
import startup.BaseStartup
import storage.KvStorage
import java.security.KeyManagementException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import app.session.UserSession

class NetStartup : BaseStartup<String>() {

    /**
     * 当次create是否在main线程中
     */
    override fun callCreateOnMainThread() = false

    /**
     * 依赖的初始任务类名集合
     */
    override fun dependenciesByName()= listOf(
        ThirdLibStartup::class.java.name
    )

    /**
     * 当前的初始任务 是否需要主线程等待完成
     */
    override fun waitOnMainThread() = true

    override fun create(context: Context): String {
        // 请求公共参数
        HttpHelper.headerProvider = {
            ArrayMaps.arrayMapOf(
                Pair("uid", UserSession.getUid()),
                Pair("token", KvStorage.getString("TICKET", ""))
            )
        }
        val trustManager: AppTrustManager
        val sslSocketFactory: SSLSocketFactory
        try {
            val sc = SSLContext.getInstance("TLS")
            trustManager = AppTrustManager()
            // The AppTrustManager is the only trust manager; null key managers and a null random
            // source leave those to the defaults.
            sc.init(null, arrayOf<TrustManager>(trustManager), null)
            sslSocketFactory = sc.socketFactory
        } catch (e: NoSuchAlgorithmException) {
            // Each checked TLS setup failure is rethrown as AssertionError, an Error, so a catch
            // (Exception) elsewhere won't swallow it and startup fails.
            throw AssertionError(e)
        } catch (e: KeyManagementException) {
            throw AssertionError(e)
        } catch (e: KeyStoreException) {
            throw AssertionError(e)
        }
        val builder = ClientBuilder()
        //设置超时
        builder.setConnectTimeout(15, TimeUnit.SECONDS)
        builder.setReadTimeout(30, TimeUnit.SECONDS)
        builder.setWriteTimeout(25, TimeUnit.SECONDS)
        // 更换SSL配置时清空已缓存的路由
        if (sslSocketFactory != builder.sslSocketFactory || trustManager != builder.trustManager) {
            builder.routeDatabase = null
        }
        builder.sslSocketFactory = sslSocketFactory
        // The chain cleaner is derived from the same trustManager that is assigned next, so both
        // always describe one trust configuration.
        builder.certificateChainCleaner = TlsPlatform.current.buildCertificateChainCleaner(trustManager)
        builder.trustManager = trustManager
        builder.interceptors.add(AppInterceptor())
        val dns = AppDns()
        // Same rule as for TLS: a different DNS invalidates any cached routes.
        if (dns != builder.dns) {
            builder.routeDatabase = null
        }
        builder.dns = dns
        val okHttpClient = HttpClient(builder)
        // Callers that go through ApiService.shared use this client from now on.
        ApiService.shared.httpClient = okHttpClient

        return NetStartup::class.java.name
    }

}
