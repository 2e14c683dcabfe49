// Stand-in for the renamed download library: a download starts.
package c2;

public interface StartListener {
    void onStart();
}
