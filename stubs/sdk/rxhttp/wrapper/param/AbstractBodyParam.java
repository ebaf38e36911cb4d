// Stand-in for the RxHttp library (JitPack only, served by no registry here): a request with a
// body, whose upload progress can be observed.
package rxhttp.wrapper.param;

import java.io.IOException;

import callback.ProgressCallback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public abstract class AbstractBodyParam<P extends AbstractBodyParam<P>> extends Param<P> {

    private ProgressCallback progressCallback;

    public AbstractBodyParam(String url, Method method) {
        super(url, method);
    }

    public P setProgressCallback(ProgressCallback callback) {
        progressCallback = callback;
        return self();
    }

    @Override
    public Request buildRequest() {
        Request request = super.buildRequest();
        if (progressCallback == null || request.body() == null) return request;
        return request.newBuilder()
                .method(request.method(), new ProgressRequestBody(request.body(), progressCallback))
                .build();
    }

    private static final class ProgressRequestBody extends RequestBody {
        private final RequestBody body;
        private final ProgressCallback callback;

        ProgressRequestBody(RequestBody body, ProgressCallback callback) {
            this.body = body;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            Sink counting = new ForwardingSink(sink) {
                long written;
                int lastProgress = -1;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    int progress = total > 0 ? (int) (written * 100 / total) : 0;
                    if (progress != lastProgress || written == total) {
                        lastProgress = progress;
                        callback.onProgress(progress, written, total);
                    }
                }
            };
            BufferedSink buffered = Okio.buffer(counting);
            body.writeTo(buffered);
            buffered.flush();
        }
    }
}
