// Stand-in for the RxHttp library (JitPack only, served by no registry here), in place of the
// classes its annotation processor generates: runs a request as an RxJava Observable.
package rxhttp.wrapper.param;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bratenix.core.http.model.BaseRspBean;
import com.bratenix.core.http.model.WalletRspBean;
import com.bratenix.core.http.parser.MemberResponseParser;
import com.bratenix.core.http.parser.PostAesDecryptParser;
import com.bratenix.core.http.parser.PostDecryptJsonParser;
import com.bratenix.core.http.parser.WalletResponseParser;
import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.Response;
import rxhttp.wrapper.CallFactory;
import rxhttp.wrapper.exception.HttpStatusCodeException;
import rxhttp.wrapper.parse.Parser;
import rxhttp.wrapper.parse.SimpleParser;

public abstract class BaseRxHttp implements CallFactory {

    /** Requests run on the io scheduler unless setSync() was called. */
    protected boolean isAsync = true;

    /** One request per subscription; disposing cancels the call. */
    public <T> Observable<T> asParser(Parser<T> parser) {
        Observable<T> observable = Observable.create(emitter -> {
            Call call = newCall();
            emitter.setCancellable(call::cancel);
            try (Response response = call.execute()) {
                T t = parser.onParse(response);
                emitter.onNext(t);
                emitter.onComplete();
            } catch (Throwable e) {
                emitter.tryOnError(e);
            }
        });
        return isAsync ? observable.subscribeOn(Schedulers.io()) : observable;
    }

    public <T> Observable<T> asClass(Class<T> type) {
        return asParser(new SimpleParser<T>(type));
    }

    public Observable<String> asString() {
        return asClass(String.class);
    }

    public Observable<Bitmap> asBitmap() {
        return asParser(response -> {
            if (!response.isSuccessful()) throw new HttpStatusCodeException(response);
            return BitmapFactory.decodeStream(response.body().byteStream());
        });
    }

    public Observable<BaseRspBean> asResponseDecrypt() {
        return asParser(new PostDecryptJsonParser());
    }

    public Observable<BaseRspBean> asResponseAesDecrypt() {
        return asParser(new PostAesDecryptParser());
    }

    /** The reply decoded into a WalletRspBean whose data is a T. */
    public <T> Observable<WalletRspBean<T>> asParseResponse(Class<T> type) {
        return asParser(new WalletResponseParser<WalletRspBean<T>>(
                TypeToken.getParameterized(WalletRspBean.class, type).getType()));
    }

    public <T> Observable<T> asMemberResponse(Class<T> type) {
        return asParser(new MemberResponseParser<T>(type));
    }

    /** asBitmap under the name the tree calls it by. */
    public Observable<Bitmap> j() {
        return asBitmap();
    }

    /** asMemberResponse under the name the tree calls it by. */
    public <T> Observable<T> Z(Class<T> type) {
        return asMemberResponse(type);
    }
}
