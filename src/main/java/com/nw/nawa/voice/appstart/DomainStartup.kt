/*
 * Picks the base URL for network calls at startup, either the user-selected domain or the winner
 * of a race between all candidate domains. findFastestDomain submits one probe task per entry of
 * Domains.list to AppDispatchers, and the tasks share isFind so that only the first non-empty
 * probe result writes HostConfig.baseUrl and KvStorage. create does not wait for those tasks, so
 * baseUrl can still change after it returns.
 */
package com.nw.nawa.voice.appstart

import android.content.Context
import config.Domains
import app.json.AppDispatchers
import net.HostConfig
import net.HttpHelper
import startup.BaseStartup
import storage.KvStorage
import app.common.Logger2
import java.util.concurrent.atomic.AtomicBoolean
import com.tencent.mmkv.MMKV
import app.session.UserSession

class DomainStartup : BaseStartup<String>() {
    companion object{
        const val TAG = "DomainStartup"
    }


    /**
     * Shared by every probe task; compareAndSet(false, true) lets exactly one successful probe
     * claim the win.
     */
    private val isFind = AtomicBoolean()

    // 并发请求所有域名，第一个返回有效结果的域名作为当前域名
    private fun findFastestDomain(){
        // Reset so that a repeated call can choose a domain again.
        isFind.set(false)
        val startTime = System.currentTimeMillis()
        Domains.list.forEachIndexed { index, domain ->
            AppDispatchers.execute  {
                try {
                    val title = HttpHelper.probe(domain)
                    // Measured from the start of the loop rather than from the task's own start,
                    // so time spent queued counts: a task that starts at 40 ms and probes for 100
                    // ms logs 140.
                    val delay = System.currentTimeMillis() - startTime
                    Logger2.log(4, TAG, "第${index}次查询 domain:${domain}, delay:${delay} ms")
                    // The empty check comes first so that a failed probe never takes the flag; a
                    // later success finds the flag already true and leaves baseUrl alone.
                    if (title.isEmpty() || !isFind.compareAndSet(false, true)) return@execute Unit
                    HostConfig.baseUrl = domain
                    KvStorage.putString(domain, "DOMAIN_URL")
                    Logger2.log(4, TAG, "用户ID："+UserSession.getUid()+" 最快域名:${domain}, delay:${delay} ms")
                } catch (e: Exception) {
                   Logger2.error(e)
                }
            }
        }
    }

    override fun callCreateOnMainThread() = false

    override fun dependenciesByName()= listOf(
        ThirdLibStartup::class.java.name,
        NetStartup::class.java.name
    )

    // 当前的初始任务 是否需要主线程等待完成
    override fun waitOnMainThread() = true
    override fun create(context: Context): String {
        // The SET_DOMAIN_BY_USER entry decides whether the race is skipped.
        val isSwitchUrl = MMKV.defaultMMKV().a("SET_DOMAIN_BY_USER", false)
        if (isSwitchUrl){
            HostConfig.baseUrl = Domains.userSelected()
            Logger2.log(4, TAG,"使用用户选择域名="+ Domains.userSelected())
        } else {
            Logger2.log(4, TAG,"开始系统自动选择域名")
            findFastestDomain()
        }
        return DomainStartup::class.java.name
    }
}
