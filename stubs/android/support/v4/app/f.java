/* Stand-in for the support library's Fragment (obfuscated as f): hands on to android.app.Fragment. */
package android.support.v4.app;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class f extends Fragment {

    /** The host while attached, null otherwise. */
    public Host s;

    public static final class Host {
        public void a(f fragment, String[] permissions, int requestCode) {
            fragment.requestPermissions(permissions, requestCode);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        s = new Host();
        a(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        s = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        m();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        a(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The permissions array is dropped here, whereas the support Fragment's
        // onRequestPermissionsResult receives the permissions along with the grant results.
        a(requestCode, grantResults);
    }

    public void a(Activity activity) {
    }

    public void a(Bundle savedInstanceState) {
    }

    public View a(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void m() {
    }

    public void a(int requestCode, int resultCode, Intent data) {
    }

    public void a(int requestCode, int[] grantResults) {
    }

    public final Activity b() {
        return getActivity();
    }

    public final Resources c() {
        return getResources();
    }

    public final void a(Intent intent) {
        startActivity(intent);
    }
}
