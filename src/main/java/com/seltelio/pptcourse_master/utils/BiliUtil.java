/*
 * Resolves a playable address for a video and caches each answer by video id for two hours in
 * static maps shared across the process. getUrl first checks the cache. On a miss, it calls
 * RequestBilibili.getPlayUrl, parses the body as a RespLoginBean, stores the data on code "0", and
 * reports the result or an error message through BiliListener.
 */
package com.seltelio.pptcourse_master.utils;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.zsxf.framework.bean.resp.RespLoginBean;
import com.zsxf.framework.request.bilibili.BilibiliCallBackListener;
import com.zsxf.framework.request.bilibili.RequestBilibili;

import java.util.HashMap;
import java.util.Map;

public class BiliUtil {

    private static final String TAG = "BiliUtil";
    /**
     * Holds the resolved URL per video id, while mapTime holds when it was stored. Both maps are
     * written together on each success, and neither is synchronized.
     */
    private static Map<String,String> map = new HashMap();
    private static Map<String,Long> mapTime = new HashMap();
    /**
     * Two hours in milliseconds, which is 7,200,000.
     */
    private static final long pastTime = 2*60*60*1000;

    /**
     * Returns null for an unknown id or an entry at least two hours old. Expired entries are not
     * removed, only overwritten by the next successful lookup.
     */
    private static String getCachedUrl(String id) {
        long currTime = System.currentTimeMillis();
        if(map.containsKey(id)){
            if((currTime - mapTime.get(id))< pastTime){
                return map.get(id);
            }else{
                return null;
            }
        }else{
            return null;
        }

    }

    public static void getUrl(String videoId,String url, BiliListener listener){
        try {


            String cachedUrl = getCachedUrl(videoId);
            // An empty cached string counts as a miss, just like null.
            if(!StringUtils.isEmpty(cachedUrl)){
                listener.success(cachedUrl);
                return;
            }

            // Only url goes to the server. videoId serves only as the cache key.
            RequestBilibili.getPlayUrl(url, new BilibiliCallBackListener() {
                @Override
                public void success(String resp) {

                    // An empty body, or one that is not JSON, leaves loginBean null.
                    RespLoginBean loginBean = null;
                    try {
                        loginBean = new Gson().fromJson(resp, RespLoginBean.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    // Only code "0" is cached and reported. Any other code is reported as an error.
                    if (loginBean != null && "0".equals(loginBean.getCode())) {
                        map.put(videoId,loginBean.getData());
                        mapTime.put(videoId,System.currentTimeMillis());

                        listener.success(loginBean.getData());
                    } else {
                        listener.error(loginBean == null ? "数据异常、请联系客服" : loginBean.getMsg());
                    }
                }

                @Override
                public void fail(String msg) {
                    listener.error(msg);
                }
            });

        }catch (Exception e){
            listener.error("数据异常、请联系客服");
        }
    }

    public interface BiliListener{
        void success(String url);
        void error(String error);
    }
}
