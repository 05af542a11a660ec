/*
 * Sends a status report by taking a URL from args and replacing its time placeholders. It then
 * hands an HttpReportTask built from this server to ThreadPoolManager's executor. Since the task
 * receives the server itself, the instance's url field holds the request to send. onError and
 * onSuccess only log after calling the base class.
 */
package com.zennovik;

import android.util.Log;

import com.zennovik.core.adapter.ZennoVikBaseServer;
import com.zennovik.start.XhMobiLogUtil;

public final class NewUploadStatusServer extends ZennoVikBaseServer {
    // 添加一个初始化变量，确保在 execute 调用前能使用
    public String url = "";
    // 定义一个实例变量来存储重试次数
    public int retryCount = 3;

    @Override
    public final void execute(String uniqueId, Object args) {
        super.execute(uniqueId, args);
        Log.d("DoNewUpLoadStatus_Serve", "execute: " );
        try {
            Object object = args;
            // An Object[] argument contributes only its first element; a null args or element
            // throws on toString, which the outer catch logs.
            if(object instanceof  Object[]){
                Object[] objects1=(Object[]) object;
                object =objects1[0];
            }
            this.url=object.toString();
            Log.d("DoNewUpLoadStatus_Serve", "execute: "+this.url);


            long currentTimeMillis = System.currentTimeMillis(); // 得到 long 类型时间
            // 转换为字符串
            String currentTimeStringMillis = String.valueOf(currentTimeMillis);
            String currentTimeStringSeconds = String.valueOf(currentTimeMillis / 1000);
            // 将当前时间替换到 URL 中
            this.url = this.url.replace("__TS__", currentTimeStringMillis);
            this.url = this.url.replace("__TS1__", currentTimeStringSeconds);

            // 在第一次调用时也进行计数
            retryCount=retryCount+1;
            XhMobiLogUtil.e("DoNewUpLoadStatus_Serve","execute: url:"+this.url);
            //把该事件交给线程池执行
            HttpReportTask task = createRequest();
            try {
                ThreadPoolManager.executor.execute(task);
            } catch (Exception e) {
                e.printStackTrace();
            }


        } catch (Exception e) {
            e.printStackTrace();
            Log.d("DoNewUpLoadStatus_Serve", "execute: 执行异常："+e.getMessage());
        }
    }
    public final HttpReportTask createRequest(){
        try{
            return new HttpReportTask(this);
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }


    @Override
    public final void onError(String uniqueId, int code, int msg, Object... args) {
        super.onError(uniqueId, code, msg, args);
        XhMobiLogUtil.d("DoNewUpLoadStatus_Serve","onError: "+uniqueId);

    }

    @Override
    public final void onSuccess(Object result, int code, Object... args) {
        super.onSuccess(result, code, args);
        XhMobiLogUtil.d("DoNewUpLoadStatus_Serve","onSuccess:content :"+result);

    }
}
