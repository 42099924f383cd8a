// Stand-in for androidx.fragment.app.Fragment under its compiled name c.k.a.d_2 (AndroidX is not
// served as a jar): runs on android.app.Fragment and hands its callbacks to the short-named hooks.
package c.k.a;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class d_2 extends Fragment {
    /** mCalled: set by the lifecycle hooks. */
    public boolean H;
    /** mLayoutInflater: filled by Z(Bundle). */
    public LayoutInflater R;

    /** getActivity */
    public e_2 d() {
        return (e_2) getActivity();
    }

    /** getResources */
    public Resources q() {
        return getResources();
    }

    /** getContext */
    public Context g() {
        return getContext();
    }

    /** startActivity */
    public void k0(Intent intent) {
        startActivity(intent);
    }

    /** performGetLayoutInflater */
    public LayoutInflater Z(Bundle bundle) {
        R = onGetLayoutInflater(bundle);
        return R;
    }

    /** onCreateView */
    public View H(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return null;
    }

    /** onPause */
    public void O() {
        H = true;
    }

    /** onResume */
    public void R() {
        H = true;
    }

    /** onDestroy */
    public void I() {
        H = true;
    }

    /** onSaveInstanceState */
    public void S(Bundle bundle) {
        H = true;
    }

    /** onActivityCreated */
    public void y(Bundle bundle) {
        H = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return H(inflater, container, bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        R();
    }

    @Override
    public void onPause() {
        super.onPause();
        O();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        I();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        S(bundle);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        y(bundle);
    }
}
