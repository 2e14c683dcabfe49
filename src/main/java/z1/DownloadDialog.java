/*
 * Progress dialog for a download. It shows the name once and exposes the percent text, the size
 * text and the progress bar for the caller to update. Cancelling the dialog calls the given
 * CancelListener, which lets the caller stop the transfer.
 */
package z1;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meltavia.movielegend.R;

public class DownloadDialog extends Dialog {
    public TextView percentView;
    public TextView sizeView;
    public ProgressBar progressBar;
    public String totalSize;

    public interface CancelListener {
        void onCancel();
    }

    public DownloadDialog(Activity activity, String name, boolean cancelable, final CancelListener listener) {
        super(activity);
        setContentView(R.layout.dialog_download);
        // With cancelable false, Back and outside touches don't dismiss it, so onCancel runs only
        // through an explicit cancel().
        setCancelable(cancelable);
        ((TextView) findViewById(R.id.tv_dialog_name)).setText(name);
        percentView = findViewById(R.id.tv_dialog_percent);
        sizeView = findViewById(R.id.tv_dialog_size);
        progressBar = findViewById(R.id.pb_dialog);
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                listener.onCancel();
            }
        });
    }
}
