/*
 * Initializes the Mob SDK and registers Sina Weibo, QQ and QZone as sharing platforms with
 * ShareSDK. initShareSDK is the single entry point: it submits the policy grant, initializes
 * MobSDK with the app key and secret, and then hands each platform its own configuration map.
 */
package com.brarovia.newyunketang.utils

import android.content.Context

import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.sina.weibo.SinaWeibo
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.tencent.qzone.QZone

import com.mob.MobSDK

import java.util.HashMap

class ShareSDKUtil {

    companion object {
        /**
         * 初始化ShareSDK并注册各分享平台
         */
        fun initShareSDK(context: Context) {
            MobSDK.submitPolicyGrantResult(true, null)
            MobSDK.init(context, "YOUR_MOB_APP_KEY", "YOUR_MOB_APP_SECRET")
            initSinaWeibo()
            initQQ()
            initQZone()
        }

        /**
         * 新浪微博分享集成
         */
        private fun initSinaWeibo() {
            // Each platform gets its own map of string keys to values. setPlatformDevInfo
            // registers that map under the platform's NAME constant, so the keys must match the
            // names ShareSDK reads.
            val sinaweiboPlatform = HashMap<String, Any>()
            //新浪微博 AppKey：
            sinaweiboPlatform["AppKey"] = ""
            //新浪微博 AppSecret：
            sinaweiboPlatform["AppSecret"] = ""
            sinaweiboPlatform["RedirectUrl"] = "http://www.sharesdk.cn"
            sinaweiboPlatform.put("ShareByAppClient", true)
            sinaweiboPlatform["Enable"] = true //开启新浪微博
            ShareSDK.setPlatformDevInfo(SinaWeibo.NAME, sinaweiboPlatform)
        }

        private fun initQQ() {
            // QQ uses the same Enable and ShareByAppClient flags as the Weibo map. It identifies
            // the app by AppId and AppKey instead of AppKey and AppSecret, and it sets no redirect
            // URL.
            val qqPlatform = HashMap<String, Any>()
            //QQ AppId
            qqPlatform["AppId"] = ""
            //QQ AppKey
            qqPlatform["AppKey"] = ""
            qqPlatform["ShareByAppClient"] = true
            //启用QQ
            qqPlatform["Enable"] = true
            ShareSDK.setPlatformDevInfo(QQ.NAME, qqPlatform)
        }

        /**
         * QQ 空间分享集成
         */
        private fun initQZone() {

            // QZone is configured with the same four keys as QQ.
            val qZonePlatform = HashMap<String, Any>()
            qZonePlatform["AppId"] = ""
            qZonePlatform["AppKey"] = ""
            qZonePlatform["ShareByAppClient"] = true
            qZonePlatform["Enable"] = true
            ShareSDK.setPlatformDevInfo(QZone.NAME, qZonePlatform)
        }
    }
}
