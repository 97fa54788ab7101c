/*
 * Base Retrofit callback that unwraps the common MzRespsonse envelope by checking the body's
 * retcode. On success it parses the data payload into the subclass's type argument with Gson;
 * otherwise it calls a per-code hook and then onError. Subclasses override only the hooks they
 * need, most often onSuccess, onError and onFinished. onFinished runs once after a non-null body
 * is dispatched, but not for a null body or a transport failure.
 */
package eagle.xiaoxing.expert.network;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;

import eagle.xiaoxing.expert.BuildConfig;
import eagle.xiaoxing.expert.util.DialogUtils;
import eagle.xiaoxing.expert.util.Navigator;

import okhttp3.Request;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class MzRequestCallback<T> implements Callback<MzRespsonse> {
    /**
     * Type argument T, resolved once per instance in the constructor and used as the Gson target
     * for the data payload.
     */
    public Type dataType;

    public MzRequestCallback() {
        dataType = resolveDataType(getClass());
    }

    /**
     * Reads T from the concrete class's generic superclass, so the subclass must extend
     * MzRequestCallback<X> directly, as an anonymous new MzRequestCallback<RoomGiftListData>() {}
     * does; a raw subclass, or a subclass of StringRequestCallback, sees a plain Class and throws.
     */
    private static Type resolveDataType(Class<?> subclass) {
        Type superClass = subclass.getGenericSuperclass();
        if (superClass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        ParameterizedType parameterized = (ParameterizedType) superClass;
        return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
    }

    @Override
    public void onResponse(Call<MzRespsonse> call, Response<MzRespsonse> response) {
        // A null body, as Retrofit gives for an unparseable or non-2xx response, is reported as a
        // generic RequestException and returns without onFinished.
        MzRespsonse resp = response.body();
        if (resp == null) {
            if (BuildConfig.DEBUG)
                Log.d("MzRequestCallback", "onResponse() resp == null");
            onError(call, new RequestException(39321, "request failure with unknown reason"));
            return;
        }
        final int retcode = resp.getRetcode();

        if (BuildConfig.DEBUG) {
            Log.d("MzRequestCallback", ("onResponse() \n" +
                    "---------------------\n" +
                    "request:" + call.request() + "\n" +
                    "code:" + retcode + "\n" +
                    "data: " + resp.getData() + "\n" +
                    "message: " + resp.getMessage()));
        }
        boolean success = false;
        switch (retcode) {
            case 0:
                success = true;
                // Only code 0 counts as success: the payload is parsed into T, then onDataReceived
                // runs before onSuccess.
                Gson gson = new Gson();
                T result = gson.fromJson(resp.getData(), dataType);
                onDataReceived(result);
                onSuccess(call, result);
                break;
            case 1:
                onServerError();
                onError(call, new RequestException(retcode, resp.getMessage()));
                break;
            case 2:
                onLoginExpired();
                onError(call, new RequestException(retcode, resp.getMessage()));
                break;
            case 3:
                onCustomError(resp.getMessage());
                onError(call, new RequestException(retcode, resp.getMessage()));
                break;
            case 4:
                onVersionTooLow();
                onError(call, new RequestException(retcode, resp.getMessage()));
                break;
            case 5:
                onServerMaintenance();
                onError(call, new RequestException(retcode, resp.getMessage()));
                break;
            // Code 6 reports onError first; a POST whose URL contains live/gift is then handed to
            // onFailure with a NoMoreBalance exception, while any other request, or one without a
            // method, goes to onPaymentRequiredDefault.
            case 6:
                Request request = call.request();
                onError(call, new RequestException(retcode, resp.getMessage()));
                if(request!=null&&!TextUtils.isEmpty(request.method())) {
                    String method = request.method().toUpperCase();
                    String url = request.url().toString();
                    if (TextUtils.equals(method, "POST") && url.contains("live/gift")) {
                        onFailure(call, new Exception("NoMoreBalance"));
                    } else {
                        onPaymentRequiredDefault();
                    }
                }else{
                    onPaymentRequiredDefault();
                }

                break;
            default:
                //未知状态
                onError(call, new RequestException(resp.getRetcode(), resp.getMessage()));
                break;
        }

        onFinished(success);
    }

    @Override
    public void onFailure(Call<MzRespsonse> call, Throwable t) {
        onNetworkFailure();
        onError(call, new RequestException(39321, "request failure with unknown reason"));
    }

    public void onDataReceived(T data) {

    }

    public void onSuccess(Call<MzRespsonse> call, T results) {

    }

    public void onError(Call<MzRespsonse> call, RequestException exception) {

    }

    public void onNetworkFailure() {

    }

    /**
     * The default hooks for codes 2 to 5 each show a toast; override one to change or suppress its
     * message.
     */
    public void onLoginExpired() {
        DialogUtils.showToast("用户信息失效，请重新登录");
    }

    public void onServerError() {
        DialogUtils.showToast("服务器出错了，请稍后再试");
    }

    public void onCustomError(String message) {
        DialogUtils.showToast(message);
    }

    public void onVersionTooLow() {
        DialogUtils.showToast("应用版本过低，请更新");
    }

    public void onServerMaintenance() {
        DialogUtils.showToast("服务器维护中");
    }

    public void onPaymentRequiredDefault() {
        Navigator.openSignStart();
    }

    public void onFinished(boolean success) {
    }

    /**
     * Ready-made callback for endpoints whose data is a plain string; its superclass names String,
     * so dataType resolves without further subclassing.
     */
    public static class StringRequestCallback extends MzRequestCallback<String> {
        @Override
        public void onDataReceived(String s) {
            super.onDataReceived(s);
        }
    }

    /**
     * errorCode holds the server retcode or the generic local code, and the server message becomes
     * the exception message.
     */
    public static class RequestException extends Exception {
        public int errorCode;

        public RequestException(int code, String description) {
            super(description);
            this.errorCode = code;
        }
    }
}
