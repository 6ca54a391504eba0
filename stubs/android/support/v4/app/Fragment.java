/*
 * Stand-in for the support library's Fragment, which no reachable registry serves with
 * onAttach(Context): it hands everything on to the platform's android.app.Fragment.
 */
package android.support.v4.app;

public class Fragment extends android.app.Fragment {
}
