package dorrorel.caskdoq.two.ad;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments: inflates the layout, binds it with ButterKnife, then runs init,
 * initViews, initSensors and onViewReady. The ad network is not part of this build, so showAd()
 * goes straight on to onAdFinished().
 */
public abstract class AdFragment extends Fragment {

    protected Context mContext;
    private Unbinder unbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept from attach onward, so mContext is already set when the view hooks run.
        mContext = context;
    }

    protected int getLayoutId() {
        return 0;
    }

    /**
     * A subclass may override either method. getLayoutResId falls back to getLayoutId.
     */
    protected int getLayoutResId() {
        return getLayoutId();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes first so that init, initViews, initSensors and onViewReady all see their
        // bound views.
        unbinder = ButterKnife.bind(this, view);
        init();
        initViews();
        initSensors();
        onViewReady();
    }

    protected void init() {
    }

    protected void initViews() {
    }

    protected void initSensors() {
    }

    protected void onViewReady() {
    }

    /** Runs onViewReady again on the same views. */
    protected void reloadView() {
        onViewReady();
    }

    /**
     * showAd runs onAdFinished and then openSettings, so a subclass's settings action lives in
     * openSettings.
     */
    protected void showAd() {
        onAdFinished();
    }

    protected void onAdFinished() {
        openSettings();
    }

    protected void openSettings() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the bound view references are dropped here.
        unbinder.unbind();
    }
}
