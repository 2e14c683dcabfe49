/*
 * Keeps every link that the Cart's WebView follows inside that same WebView, instead of leaving it
 * to the system.
 */
package x1;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.meltavia.movielegend.activity.Cart;

public class CartWebViewClient extends WebViewClient {
    public final Cart cart;

    public CartWebViewClient(Cart cart) {
        this.cart = cart;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        cart.webView.loadUrl(url);
        // Returning true tells WebView the URL is handled, because loadUrl has already started it.
        return true;
    }
}
