// Stand-in for OkHttp's renamed HttpUrl and its path segments.
package v3;

import java.util.List;

import okhttp3.HttpUrl;

public final class u_2 {
    public final HttpUrl url;
    public final List<String> f;

    u_2(HttpUrl url) {
        this.url = url;
        this.f = url.pathSegments();
    }

    @Override
    public String toString() {
        return url.toString();
    }

    public static final class a_2 {
        private HttpUrl url;

        public void c(u_2 base, String text) {
            // A bad link with a base leaves url null; OkHttp throws.
            url = base == null ? HttpUrl.get(text) : base.url.resolve(text);
        }

        public u_2 a() {
            return new u_2(url);
        }
    }
}
