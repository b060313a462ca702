/*
 * Sends a JSON request through a Volley RequestQueue. Settings are gathered on the nested
 * ApiRequestBuilder with chained setters, and a subclass's build() produces the concrete
 * AbstractRequestBuilder, whose constructor copies those settings across. sendRequest then makes
 * two pieces and hands both to the subclass's createRequest, whose result it adds to the queue.
 * The first is a serialised payload of device info, a timestamp, an encoding of those, and
 * whatever RequestSigner.addSignature adds. The second is a body wrapping either the parameter
 * array or the parameter object. A JSONException while building stops the request from being
 * queued.
 */
package unnamed;

import com.android.volley.Response;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.talratra.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Volley请求构建器基类
 * 使用Builder模式封装复杂的HTTP请求构建逻辑
 * 
 * @param <T> 具体的构建器实现类型
 * @param <U> 响应数据类型
 */
public abstract class AbstractRequestBuilder<T extends AbstractRequestBuilder<T, U>, U> {
    public static final String STRING_CONSTANT = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 核心请求参数
    @NonNull
    public String url;                          // 请求URL
    public int method;                         // HTTP方法
    /**
     * When paramArray is non-empty it replaces params in the body, as decided in buildRequestBody.
     */
    public JSONObject params;                  // 请求参数(JSON对象)
    public JSONArray paramArray;              // 请求参数(JSON数组)
    public Context context;                   // Android上下文
    public int retryCount;                   // 重试次数
    public RequestQueue requestQueue;        // 请求队列
    public Response.Listener<U> successListener;     // 成功回调
    public Response.ErrorListener errorListener;          // 错误回调
    public RequestConfig requestConfig;     // 请求配置
    public boolean shouldCache;               // 是否缓存响应
    public RetryPolicy retryPolicy;           // 重试策略
    public int expectedCode;                  // 视为成功的业务码
    public boolean decodeEnabled;             // 是否解码响应

    /**
     * Builder模式的构造函数
     * 从ApiRequestBuilder复制所有参数
     *
     * @param builder ApiRequestBuilder实例
     */
    public AbstractRequestBuilder(ApiRequestBuilder<T, U> builder) {
        // Every builder field is copied by plain assignment, so the JSONObject and JSONArray stay
        // shared with the builder, and edits made to them before sendRequest appear in the body
        // built at send time.
        this.params = builder.params;
        this.paramArray = builder.paramArray;
        this.url = builder.url;
        this.successListener = builder.successListener;
        this.errorListener = builder.errorListener;
        this.context = builder.context;
        this.requestConfig = builder.requestConfig;
        this.requestQueue = builder.requestQueue;
        this.retryCount = builder.retryCount;
        this.method = builder.method;
        this.shouldCache = builder.shouldCache;
        this.retryPolicy = builder.retryPolicy;
    }

    /**
     * 构建并发送请求到请求队列
     */
    public final void sendRequest() {
        long startTime = System.currentTimeMillis();
        try {
            // 构建请求并添加到队列
            Request<?> request = createRequest(buildPayload(false), buildRequestBody());
            // Only JSONException is caught below, so any other exception from building, from
            // createRequest or from adding to the queue propagates to the caller.
            requestQueue.add(request);
        } catch (JSONException e) {
            // On a JSONException the request is never queued and no listener is called from here;
            // the stack trace is only printed.
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717729139827L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 构建请求体JSON对象
     * 优先使用JSONArray，如果没有则使用JSONObject
     *
     * @return 包装后的JSON请求体
     */
    public JSONObject buildRequestBody() {
        long startTime = System.currentTimeMillis();
        JSONObject body;
        // 优先使用数组参数
        if (paramArray != null && paramArray.length() > 0) {
            body = DeviceInfoHelper.wrapArray(paramArray);
        } else {
            // params is passed as stored and is null if setParams was never called.
            body = DeviceInfoHelper.wrapObject(params);
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717729139827L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return body;
    }

    /**
     * 构建请求载荷
     * 包含设备信息、时间戳和签名
     *
     * @param b 选择转换方式
     * @return 完整的请求载荷JSON字符串
     * @throws JSONException JSON处理异常
     */
    public String buildPayload(boolean b) throws JSONException {
        long startTime = System.currentTimeMillis();
        // 构建设备信息
        JSONObject payload = DeviceInfoHelper.buildDeviceInfo(context);
        // The timestamp is added before encoding, so it is part of the encoded string.
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Clock.currentTime());

        // 获取参数字符串
        String params;
        // The local params shadows the field, and the request parameters are not read in this
        // method, only in buildRequestBody. b picks one of two encodings of the payload so far:
        // true uses encodeAlternate and false uses encode, and sendRequest always passes false.
        if (b) {
            params = Convert.encodeAlternate(payload);
        } else {
            params = Convert.encode(payload);
        }

        // 添加参数和签名
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        // Called for its effect on this object after the encoded value is stored, so the signer is
        // given the completed payload just before serialisation.
        RequestSigner.addSignature(payload);

        // The whole object is serialised, and this string is what sendRequest passes as
        // createRequest's first argument.
        String result = payload.toString();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717729139827L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 创建具体的请求实现
     * 由子类实现
     *
     * @param deviceHeader 请求载荷
     * @param requestBody  请求体
     * @return 网络请求对象
     */
    public abstract Request<?> createRequest(String deviceHeader, JSONObject requestBody);

    /**
     * 请求构建器抽象基类
     * 使用流式API设计，提供链式调用
     *
     * @param <T> 构建器类型
     * @param <U> 响应数据类型
     */
    public static abstract class ApiRequestBuilder<T extends AbstractRequestBuilder<T, U>, U> {
        public String url;
        /**
         * Starts at 0, which is Volley's Request.Method.GET, unless setMethod changes it.
         */
        public int method;
        public JSONObject params;
        public JSONArray paramArray;
        public Context context;
        /**
         * Defaults to 1 unless setRetryCount changes it; object fields not given to the
         * constructor stay null until their setter runs.
         */
        public int retryCount = 1;
        public RequestQueue requestQueue;
        public Response.Listener<U> successListener;
        public Response.ErrorListener errorListener;
        public RequestConfig requestConfig;
        public boolean shouldCache;
        public RetryPolicy retryPolicy;

        /**
         * 构建具体的请求构建器实例
         * 由子类实现
         *
         * @return 配置好的请求构建器
         */
        public abstract T build();

        /**
         * 构造函数
         *
         * @param context  Android上下文
         * @param requestQueue   请求队列
         */
        public ApiRequestBuilder(Context context, RequestQueue requestQueue) {
            // Context and queue are fixed at construction, and the setters cover every other
            // field.
            this.context = context;
            this.requestQueue = requestQueue;
            // 默认启用缓存
            this.shouldCache = true;
        }

        /**
         * 设置请求URL
         *
         * @param url 目标URL
         * @return 构建器实例
         */
        public ApiRequestBuilder<T, U> setUrl(String url) {
            long startTime = System.currentTimeMillis();
            // Each setter returns this same builder typed as ApiRequestBuilder, so a chain needing
            // subclass-only methods must call them first or cast.
            this.url = url;
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1717729139827L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * 设置HTTP请求方法
         *
         * @param method HTTP方法
         * @return 构建器实例
         */
        public ApiRequestBuilder<T, U> setMethod(int method) {
            long startTime = System.currentTimeMillis();
            this.method = method;
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1717729139827L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * 设置请求参数对象
         *
         * @param params JSON对象参数
         * @return 构建器实例
         */
        public ApiRequestBuilder<T, U> setParams(JSONObject params) {
            long startTime = System.currentTimeMillis();
            // The object is kept by reference, so entries added to it later still reach the body
            // built at send time.
            this.params = params;
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1717729139827L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * 设置重试次数
         *
         * @param retryCount 重试次数
         * @return 构建器实例
         */
        public ApiRequestBuilder<T, U> setRetryCount(int retryCount) {
            long startTime = System.currentTimeMillis();
            // Stored with no range check, so a zero or negative value is copied into the built
            // object unchanged.
            this.retryCount = retryCount;
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1717729139827L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * 设置错误监听器
         *
         * @param errorListener 错误回调接口
         * @return 构建器实例
         */
        public ApiRequestBuilder<T, U> setErrorListener(Response.ErrorListener errorListener) {
            long startTime = System.currentTimeMillis();
            this.errorListener = errorListener;
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1717729139827L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * 设置成功回调监听器
         *
         * @param successListener 成功回调接口
         * @return 构建器实例
         */
        public ApiRequestBuilder<T, U> setSuccessListener(Response.Listener<U> successListener) {
            long startTime = System.currentTimeMillis();
            this.successListener = successListener;
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1717729139827L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * 设置请求参数数组
         *
         * @param paramArray JSON数组参数
         * @return 构建器实例
         */
        public ApiRequestBuilder<T, U> setParamArray(JSONArray paramArray) {
            long startTime = System.currentTimeMillis();
            // A non-empty array set here overrides params in the body, even when setParams is also
            // called.
            this.paramArray = paramArray;
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1717729139827L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * 设置是否使用缓存
         *
         * @param shouldCache 是否缓存响应
         * @return 构建器实例
         */
        public ApiRequestBuilder<T, U> setShouldCache(boolean shouldCache) {
            long startTime = System.currentTimeMillis();
            // Overrides the default of true set in the constructor.
            this.shouldCache = shouldCache;
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1717729139827L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * 设置重试策略
         *
         * @param retryPolicy 重试策略
         * @return 构建器实例
         */
        public ApiRequestBuilder<T, U> setRetryPolicy(RetryPolicy retryPolicy) {
            this.retryPolicy = retryPolicy;
            return this;
        }

        /**
         * 设置请求配置
         *
         * @param requestConfig 请求配置
         * @return 构建器实例
         */
        public ApiRequestBuilder<T, U> setRequestConfig(RequestConfig requestConfig) {
            long startTime = System.currentTimeMillis();
            this.requestConfig = requestConfig;
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1717729139827L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
    }

}
