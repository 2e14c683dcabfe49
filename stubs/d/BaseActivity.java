// Stand-in for the renamed base of every screen: the screens call only Activity members.
package d;

import android.app.Activity;

public class BaseActivity extends Activity {
}
