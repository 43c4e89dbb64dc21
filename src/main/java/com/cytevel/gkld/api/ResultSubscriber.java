/*
 * Adapts an RxJava stream of HttpResult items to a ResultCallback and shows Toast messages for
 * failures. Each item goes through handleResult, which forwards the data only on a success code.
 * On error, a Toast is picked by exception type and onComplete is called. The exception is a
 * NullPointerException with a callback set: that path delivers onSuccess(null) and returns without
 * onComplete.
 */
package com.cytevel.gkld.api;

import android.content.Context;
import android.widget.Toast;

import com.cytevel.gkld.Utils.LogP;
import com.cytevel.gkld.api.bean.HttpResult;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import rx.Subscriber;

public class ResultSubscriber<T> extends Subscriber {
    private ResultCallback<T> callback;
    private Context context;

    @Override
    public void onNext(Object o) {
        // The subscriber is raw, so items arrive as Object; an item that is not an HttpResult
        // fails this cast.
        HttpResult<T> result = (HttpResult<T>) o;
        handleResult(result);
    }

    public ResultSubscriber(Context context, ResultCallback<T> callback) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCompleted() {
        this.callback.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        LogP.d(e.getMessage());
        if (e instanceof SocketTimeoutException) {
            Toast.makeText(context, "网络请求超时，请重试", Toast.LENGTH_SHORT).show();
        } else if (e instanceof ConnectException) {
            Toast.makeText(context, "网络中断，请检查您的网络状态", Toast.LENGTH_SHORT).show();
        } else if (e instanceof NullPointerException) {
            if (callback != null) {
                callback.onSuccess(null);
                return;
            }
        } else {
            Toast.makeText(context, "系统错误，请重试", Toast.LENGTH_SHORT).show();
        }
        // An error ends the stream without onCompleted: the callback still ends its loading.
        this.callback.onComplete();
    }

   public void handleResult(HttpResult<T> result) {
        // Only code 1 reaches the callback; any other code just toasts the server message.
        if (result.getCode() == 1) {
            this.callback.onSuccess(result.getData());
        } else {
            Toast.makeText(context, result.getMessage(), Toast.LENGTH_LONG).show();
        }
    }


}
