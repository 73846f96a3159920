/*
 * Turns every Retrofit response body into a MimiResponse envelope around the type the endpoint
 * asked for. The header is checked first: some status and confirm codes are broadcast on
 * MimiLiveDataBus, any status other than 200 is thrown as ApiException, and a 200 stores the
 * header's session id through Env. The converter then returns the body, or an empty instance of
 * the requested type when the body is absent. The factory declines request-body conversion.
 */
package com.hyphenate.easeim.api;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.stream.JsonReader;
import com.hyphenate.easeim.databean.CommonConformBean;
import com.hyphenate.easeim.event.MimiLiveDataBus;
import com.hyphenate.easeim.util.Env;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Objects;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 自定义Gson转换工厂类
 */
public class MimiGsonConverterFactory extends Converter.Factory {
  

    /**
     * Create an instance using a default {@link Gson} instance for conversion.
     */
    public static MimiGsonConverterFactory create() {
        return create(new Gson());
    }

    /**
     * Create an instance using {@code gson} for conversion.
     */
    public static MimiGsonConverterFactory create(Gson gson) {
        return new MimiGsonConverterFactory(gson);
    }

    private final Gson gson;

    private MimiGsonConverterFactory(Gson gson) {
        // A missing Gson fails at construction with a NullPointerException whose message is "gson
        // == null", rather than later during conversion.
        Objects.requireNonNull(gson, "gson == null");
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {

        // Every response type requested from this factory gets the envelope converter, with no
        // check on the type. Retrofit's built-in converters still handle ResponseBody and Void
        // before this factory is asked.
        return new CustomGsonResponseBodyConverter<>(gson, type);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Returning null tells Retrofit to ask the next registered factory, so an @Body parameter
        // would need some other converter.
        return null;
    }

    final class CustomGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
        private final Gson gson;
        private final Type type;

        CustomGsonResponseBodyConverter(Gson gson, Type type) {
            this.gson = gson;
            this.type = type;
        }

        @Override
        public T convert(ResponseBody value) {
            JsonReader jsonReader = gson.newJsonReader(value.charStream());
            // Wraps the requested type so Gson reads, for example, LoginBean as
            // MimiResponse<LoginBean>, filling header and body from the JSON keys "header" and
            // "body".
            Type myType = new ParameterizedTypeImpl(MimiResponse.class, new Type[]{type});
            MimiResponse httpResult;
            try {
                httpResult = gson.fromJson(jsonReader, myType);
            } finally {
                // The finally block releases the response stream even when parsing throws. In that
                // case the Gson exception propagates to the subscriber.
                value.close();
            }
            // Gson yields null for an empty document, and that case is reported as a
            // RuntimeException instead of failing later on header access.
            if (httpResult == null) {
                throw new RuntimeException("数据返回错误");
            }

            // 特定状态码通知全局处理
            if (httpResult.header.getStatusCode() == 107) {
                // Codes 106, 107, 108, 110 and 112 are posted as integers on "common_action"
                // before the 200 check. The same response therefore also ends in an ApiException
                // for the caller. Other codes post nothing.
                MimiLiveDataBus.get().with("common_action").postValue(107);
            } else if (httpResult.header.getStatusCode() == 108) {
                MimiLiveDataBus.get().with("common_action").postValue(108);
            } else if (httpResult.header.getStatusCode() == 106) {
                MimiLiveDataBus.get().with("common_action").postValue(106);
            } else if (httpResult.header.getStatusCode() == 110) {
                MimiLiveDataBus.get().with("common_action").postValue(110);
            } else if (httpResult.header.getStatusCode() == 112) {
                MimiLiveDataBus.get().with("common_action").postValue(112);
            }

            // 需要确认的操作交给弹窗处理
            switch (httpResult.header.getConfirmCode()){
                // Confirm codes 1 through 4 all post the same CommonConformBean built from the
                // header's confirm code, message and page path. Any other value posts nothing.
                case 1:
                    MimiLiveDataBus.get().with("COMMON_CONFORM_ACTION").postValue(new CommonConformBean(httpResult.header.getConfirmCode(), httpResult.header.getConfirmMessage(), httpResult.header.getPagePath()));
                    break;
                case 2:
                    MimiLiveDataBus.get().with("COMMON_CONFORM_ACTION").postValue(new CommonConformBean(httpResult.header.getConfirmCode(), httpResult.header.getConfirmMessage(), httpResult.header.getPagePath()));
                    break;
                case 3:
                    MimiLiveDataBus.get().with("COMMON_CONFORM_ACTION").postValue(new CommonConformBean(httpResult.header.getConfirmCode(), httpResult.header.getConfirmMessage(), httpResult.header.getPagePath()));
                    break;
                case 4:
                    MimiLiveDataBus.get().with("COMMON_CONFORM_ACTION").postValue(new CommonConformBean(httpResult.header.getConfirmCode(), httpResult.header.getConfirmMessage(), httpResult.header.getPagePath()));
                    break;
            }

            // Any status other than 200 becomes an ApiException carrying the header's info text
            // and status code. It is thrown from the converter and so arrives in the Observable's
            // onError.
            if (httpResult.header.getStatusCode() != 200) {
                value.close();
                ApiException apiException = new ApiException(httpResult.header.getInfo());
                apiException.setErrorCode(httpResult.header.getStatusCode());
                throw apiException;
            } else {
                try {
                    // Only successful responses replace the stored session id. If keepSid throws
                    // IllegalAccessException, the error is only printed and the body is still
                    // returned.
                    Env.getEnv().keepSid(httpResult.header.getSid());
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }

            // RxJava 2 does not allow null emissions, so a missing body is replaced by an instance
            // of the requested type parsed from an empty JSON object, with every field left at its
            // default.
            if(httpResult.body == null){
                return gson.fromJson(new JsonObject(), type);
            }else {
                // The cast is unchecked, but the body was already deserialized as the requested
                // type through the parameterized envelope type.
                return (T) httpResult.body;
            }
        }
    }
}
