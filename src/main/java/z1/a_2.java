package z1;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meltavia.movielegend.R;

public class a_2 extends Dialog {
    public TextView c;
    public TextView d;
    public ProgressBar g;
    public String i;

    public interface b_2 {
        void a();
    }

    public a_2(Activity activity, String name, boolean cancelable, final b_2 listener) {
        super(activity);
        setContentView(R.layout.dialog_download);
        setCancelable(cancelable);
        ((TextView) findViewById(R.id.tv_dialog_name)).setText(name);
        c = findViewById(R.id.tv_dialog_percent);
        d = findViewById(R.id.tv_dialog_size);
        g = findViewById(R.id.pb_dialog);
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                listener.a();
            }
        });
    }
}
