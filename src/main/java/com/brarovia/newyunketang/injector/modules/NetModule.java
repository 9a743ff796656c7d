/*
 * Dagger module that builds one shared HTTP stack: a singleton OkHttpClient feeds a singleton
 * Retrofit, which in turn creates the ApiService implementation. Every call made through that
 * service passes through CommonInterceptor. The interceptor rewrites the URL's query string and
 * host, adds headers, and may replace a form body with a single ciphered "key" field before
 * handing the request on. Login state, host and agency token are read from other singletons on
 * every request, not cached here.
 */
package com.brarovia.newyunketang.injector.modules;

import android.util.Log;

import com.brarovia.newyunketang.model.api.ApiService;
import com.brarovia.newyunketang.utils.CipherUtil;
import com.brarovia.newyunketang.utils.CustomMadeUtil;
import com.brarovia.newyunketang.utils.HeaderUtil;
import com.brarovia.newyunketang.utils.HostUtil;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.ParamHelper;
import com.brarovia.newyunketang.utils.UserManager;

import dagger.Module;
import dagger.Provides;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class NetModule {

    private static final String TAG = "NetModule";

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient() {

        //日志拦截器
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // At level NONE this interceptor logs nothing. It is added after CommonInterceptor, so it
        // would see the already rewritten request.
        interceptor.level(HttpLoggingInterceptor.Level.NONE);

        CommonInterceptor commonInterceptor = new CommonInterceptor();

        return new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS) //连接超时
                .readTimeout(60, TimeUnit.SECONDS) //读取超时
                .writeTimeout(60, TimeUnit.SECONDS) //写入超时
                .retryOnConnectionFailure(true)
                .addInterceptor(commonInterceptor).addInterceptor(interceptor)
                .build();
    }

    @Provides
    @Singleton
    Retrofit provideRetrofit(OkHttpClient okHttpClient) {
        // The base URL is fixed once, when the singleton is first built, so a host stored in
        // HostUtil later does not change it here.
        String url = HostUtil.getInstance().hasHost() ? "https://" + HostUtil.getInstance().getHost() + "/" : "https://default-host.example/";

        return new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    ApiService provideApiService(Retrofit retrofit) {
        return retrofit.create(ApiService.class);
    }

    /***************
     *
     * 通用公共拦截器
     */
    private static class CommonInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {

            Request request = chain.request();
            FormBody.Builder newFormBody = new FormBody.Builder();

            boolean isEncrypt = false;

            /**
             * 加密数据
             */
            HttpUrl httpUrl = request.url();
            // "act" is read before any parameters are added and decides the host-switch and token
            // branches below.
            String act = httpUrl.queryParameter("act");
            // Every request gets an "update" parameter, whatever its body type.
            httpUrl = httpUrl.newBuilder().addQueryParameter("update", ParamHelper.getId()).build();
            HashMap<String, String> encryptMap = new HashMap<>();
            if (request.body() instanceof FormBody) {
                // These two hosts, and any URL containing "/api/", keep their plain form body.
                if (httpUrl.host().contains("service-one.example") || httpUrl.host().contains("service-two.example") || httpUrl.url().toString().contains("/api/")) {
                    isEncrypt = false;
                } else {
                    Log.d(TAG, "intercept: FormBody 加密数据");
                    FormBody oldFromBody = (FormBody) request.body();
                    int len = oldFromBody == null ? 0 : oldFromBody.size();
                    for (int i = 0; i < len; i++) {
                        // Encoded names and values go into a HashMap, so with a repeated field
                        // name only its last value is kept.
                        encryptMap.put(oldFromBody.encodedName(i), oldFromBody.encodedValue(i));
                    }
                    // A body that already carries oauth_token is sent unchanged; otherwise every
                    // field collapses into one "key" field. The cipher is given the original query
                    // string, without the "update" parameter.
                    if (!encryptMap.containsKey("oauth_token")) {
                        newFormBody.add("key", CipherUtil.getInstance().convertCipherMap(request.url().query(),encryptMap));
                        isEncrypt = true;
                    }
                }
            } else {
                Log.d(TAG, "intercept: 非FormBody 不加密数据");
            }

            String url = httpUrl.url().toString();
            //无法自动,非http,需要替换
            boolean needSwitchHost = !url.startsWith("http://") && !url.startsWith("https://");


            // The host is swapped only when all three conditions hold; scheme and port are kept.
            if (!"searchAgency".equals(act) && needSwitchHost && HostUtil.getInstance().hasHost()) {
                httpUrl = httpUrl.newBuilder().scheme(httpUrl.scheme()).host(HostUtil.getInstance().getHost()).port(httpUrl.port()).build();
                LogUtils.i("SwitchHost 切换成功" + httpUrl.toString());
            }

            // When logged in, the token pair is appended for every act except these four, so it
            // lands after "update" in the query.
            if (UserManager.getInstance().isLogin() && !"login".equals(act) && !"GetWxLoginOpenIdByCode".equals(act) && !"AboutAgency".equals(act) && !"checkMyVip".equals(act)) {
                //登陆后添加token
                HttpUrl.Builder builderToke = httpUrl.newBuilder();
                builderToke.addQueryParameter("oauth_token_secret", UserManager.getInstance().getLoginUser().getOauth_token_secret())
                        .addQueryParameter("oauth_token", UserManager.getInstance().getLoginUser().getOauth_token());
                httpUrl = builderToke.build();
            } else {
                LogUtils.d("拦截器不主动添加token", "act:" + act);
            }

            HttpUrl.Builder builder = httpUrl.newBuilder();
            // Added to every request: "1" when custom-made, otherwise "0".
            builder.addQueryParameter("isCustomMade", CustomMadeUtil.isCustomMade() ? "1" : "0");
            httpUrl = builder.build();

            String agencyToken = request.header("agencytoken");
            // A non-empty agencytoken header already on the request wins; otherwise the stored
            // token is used, and null becomes "" so addHeader always gets a value.
            if (agencyToken == null || agencyToken.isEmpty()) {
                agencyToken = UserManager.getAgencytoken();
                if (agencyToken == null) agencyToken = "";
            }
            request = request.newBuilder()
                    .addHeader("User-Agent", HeaderUtil.getUserAgent())
                    .addHeader("agencytoken", agencyToken)
                    .addHeader("version", "" + HeaderUtil.getVersionCode())
                    .addHeader("version_fl", "v2")
                    .method(request.method(), isEncrypt ? newFormBody.build() : request.body())
                    .url(httpUrl)
                    .build();

            // The rewritten request continues down the chain and its response is returned
            // unchanged.
            Response response = chain.proceed(request);
            return response;
        }

    }

}
