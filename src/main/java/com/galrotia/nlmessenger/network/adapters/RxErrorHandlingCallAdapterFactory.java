/*
 * Wraps Retrofit's RxJava call adapters so that a failed request emits a mapped Exception with a
 * user-readable message instead of the raw error. For each service method, the factory asks a
 * stock RxJavaCallAdapterFactory for its adapter and decorates it. adapt sends every error through
 * handleError, hands the result to a NetworkErrorNotifier shared by all adapters of this factory,
 * and then re-emits it. HTTP error bodies become text by walking their JSON recursively. Messages
 * are string resources looked up through the application component's Context, so that component
 * must exist before any request fails.
 */
package com.galrotia.nlmessenger.network.adapters;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.galrotia.nlmessenger.R;
import com.galrotia.nlmessenger.app.NlApplication;
import com.galrotia.nlmessenger.network.exceptions.ApiException;
import com.galrotia.nlmessenger.network.exceptions.NetworkException;
import com.galrotia.nlmessenger.network.exceptions.UnauthorizedException;
import com.galrotia.nlmessenger.network.utils.NetworkErrorNotifier;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.HttpException;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.functions.Func1;

public class RxErrorHandlingCallAdapterFactory extends CallAdapter.Factory {

    private RxJavaCallAdapterFactory originalFactory;

    /**
     * One notifier exists per factory and is passed to every adapter the factory creates, so
     * getNetworkErrorNotifier exposes the errors of all calls made through this factory.
     */
    private NetworkErrorNotifier mNetworkErrorNotifier;

    private RxErrorHandlingCallAdapterFactory() {
        originalFactory = RxJavaCallAdapterFactory.create();
        mNetworkErrorNotifier = new NetworkErrorNotifier();
    }

    public static RxErrorHandlingCallAdapterFactory create() {
        return new RxErrorHandlingCallAdapterFactory();
    }

    @Override
    public CallAdapter<?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // The stock factory's adapter handles the request and the response type; this wrapper only
        // adds the error mapping.
        return new RxErrorHandlingCallAdapter(retrofit, originalFactory.get(returnType, annotations, retrofit),
                mNetworkErrorNotifier);
    }

    public NetworkErrorNotifier getNetworkErrorNotifier() {
        return mNetworkErrorNotifier;
    }

    private static class RxErrorHandlingCallAdapter implements CallAdapter<Observable<?>> {

        private CallAdapter<?> mRxCallAdapter;

        private Retrofit mRetrofit;

        private NetworkErrorNotifier mNetworkErrorNotifier;

        public RxErrorHandlingCallAdapter(Retrofit retrofit, CallAdapter<?> rxCallAdapter,
                                          NetworkErrorNotifier networkErrorNotifier) {
            mRetrofit = retrofit;
            mRxCallAdapter = rxCallAdapter;
            mNetworkErrorNotifier = networkErrorNotifier;
        }

        @Override
        public Type responseType() {
            return mRxCallAdapter.responseType();
        }

        @Override
        public <T> Observable<?> adapt(Call<T> call) {
            // onErrorResumeNext replaces every upstream error with the mapped one, so subscribers
            // never see an HttpException or IOException directly. The notifier receives the error
            // before the subscriber does.
            return ((Observable) mRxCallAdapter.adapt(call)).onErrorResumeNext(new Func1<Throwable, Observable>() {
                @Override
                public Observable call(Throwable throwable) {
                    Exception apiError = handleError(throwable);
                    mNetworkErrorNotifier.pushException(apiError);
                    return Observable.error( apiError );
                }
            });
        }

        private Exception handleError(Throwable throwable) {
            throwable.printStackTrace();

            Context context = NlApplication.getAppComponent().getContext();

            // Mapping: a 401 gives UnauthorizedException, a 500 gives ApiException with a fixed
            // message, and any other HTTP code takes its message from the error body. Unreadable
            // JSON, an unknown host and a timeout each get their own text. Everything else,
            // including other IOExceptions such as a refused connection, becomes a plain Exception
            // with the unknown-error text.
            if (throwable instanceof HttpException) {
                HttpException httpException = (HttpException) throwable;
                if (httpException.code() == 401) {
                    return new UnauthorizedException(context.getString(R.string.unauthorized_error));
                } else if (httpException.code() == 500) {
                    return new ApiException(context.getString(R.string.internal_server_error));
                } else {
                    // For example, a 400 whose body is {"email": ["Invalid."]} yields an
                    // ApiException with the message "email: Invalid.".
                    return new ApiException(getErrorMessage(httpException.response()));
                }
            } else if (throwable instanceof JsonParseException) {
                return new ApiException(context.getString(R.string.unknown_server_response_error));
            } else if (throwable instanceof UnknownHostException ||
                    throwable instanceof SocketTimeoutException) {
                return new NetworkException(context.getString(R.string.server_connection_error));
            }

            return new Exception(context.getString(R.string.unknown_error));
        }

        private String getErrorMessage(Response response) {
            Context context = NlApplication.getAppComponent().getContext();

            // Falls back to the generic unknown-response text when there is no response or no
            // error body, when conversion throws IOException, or when the flattened message is
            // empty.
            if (response != null && response.errorBody() != null) {
                JsonObject error;
                Converter<ResponseBody, JsonObject> errorConverter =
                        mRetrofit.responseBodyConverter(JsonObject.class, new Annotation[0]);
                try {
                    error = errorConverter.convert(response.errorBody());

                    String errorMessage = jsonObjectToString(error);
                    if (!errorMessage.isEmpty()) {
                        return errorMessage;
                    } else {
                        return context.getString(R.string.unknown_server_response_error);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    return context.getString(R.string.unknown_server_response_error);
                }
            }
            return context.getString(R.string.unknown_server_response_error);
        }

        /**
         * Flattens one object into lines, one per non-null entry in the object's iteration order.
         * Each line reads "key: value" unless the key is listed below. Arrays and nested objects
         * are flattened recursively, and primitives use getAsString. Example: {"detail": "Denied",
         * "phone": ["Too short.", "Required."], "x": null} gives "Denied\nphone: Too
         * short.\nRequired.".
         */
        private String jsonObjectToString(JsonObject json) {
            String divider = "\n";
            String errorValue = "";
            // Values under these keys are shown without the "key: " prefix
            String[] noTitleKeys = {
                    "non_field_errors",
                    "detail",
                    "manager_id",
                    "branches",
                    "exclude_branches"
            };
            for (Map.Entry<String, JsonElement> jsonEntry : json.entrySet()) {
                String key = jsonEntry.getKey();
                JsonElement value = jsonEntry.getValue();
                String jsonStringValue;
                // A null value drops the whole entry, key included.
                if (value.isJsonNull()) {
                    continue;
                } else if (value.isJsonArray()) {
                    jsonStringValue = jsonArrayToString(value.getAsJsonArray());
                } else if (value.isJsonObject()) {
                    jsonStringValue = jsonObjectToString(value.getAsJsonObject());
                } else {
                    jsonStringValue = value.getAsString();
                }
                if (!Arrays.asList(noTitleKeys).contains(key)) {
                    errorValue += key + ": ";
                }
                errorValue += jsonStringValue + divider;
            }
            // trim removes the trailing divider. An object whose entries are all null gives an
            // empty string, which getErrorMessage treats as no message.
            return errorValue.trim();
        }

        /**
         * Each element becomes its own line: objects are flattened through jsonObjectToString, and
         * other elements use getAsString.
         */
        private String jsonArrayToString(JsonArray jsonArray) {
            String divider = "\n";
            String jsonArrayStringValue = "";
            Iterator<JsonElement> jsonArrayIterator = jsonArray.iterator();
            while (jsonArrayIterator.hasNext()) {
                JsonElement jsonElement = jsonArrayIterator.next();
                jsonArrayStringValue += (jsonElement.isJsonObject() ? jsonObjectToString(jsonElement.getAsJsonObject())
                        : jsonElement.getAsString()) + divider;
            }
            return jsonArrayStringValue.trim();
        }
    }
}
